/*
 * Connects the shared client logic to Forge: it starts GearVisibilityClient with the Forge config
 * directory and a callback that sends a Preferences packet to the server. The callback runs only
 * when a connection exists and the server has the channel. Login and logout events are forwarded
 * to the client logic. Incoming packets are unpacked into plain values.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.GearVisibility;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ForgeClient {
    private ForgeClient() {
    }

    public static void initialize() {
        GearVisibilityClient.initialize(FMLPaths.CONFIGDIR.get(), hidden -> {
            ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
            // Only send preferences when the server has the mod's channel
            if (connection != null && GearVisibility.CHANNEL.isRemotePresent(connection.m_104910_())) {
                GearVisibility.CHANNEL.sendToServer(new GearVisibility.Preferences(hidden));
            }
        });
        // Publishing on login gives the server the current preferences once a connection exists.
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingIn event) -> GearVisibilityClient.publish());
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> GearVisibilityClient.disconnected());
    }

    /**
     * Passes only the player and hidden fields of the packet.
     */
    public static void appearance(GearVisibility.Appearance packet) {
        GearVisibilityClient.appearance(packet.player(), packet.hidden());
    }

    public static void policy(GearVisibility.ShieldSync packet) {
        GearVisibilityClient.policy(packet.enabled());
    }
}
