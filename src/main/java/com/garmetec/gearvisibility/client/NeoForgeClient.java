/*
 * Client-only NeoForge entry point that connects the shared client logic to the loader. It passes
 * the config directory and a sender for preference sets, fills the payload hooks so incoming
 * appearance and shield-sync packets reach the client logic, and subscribes to login and logout
 * events.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.ClientPayloadHooks;
import com.garmetec.gearvisibility.PlayPayloads;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

@Mod(value = "gear_visibility", dist = Dist.CLIENT)
public final class NeoForgeClient {
    public NeoForgeClient() {
        GearVisibilityClient.initialize(FMLPaths.CONFIGDIR.get(), hidden -> {
            ClientPacketListener listener = Minecraft.getInstance().getConnection();
            // The preference set is dropped when there is no connection or when the server has not
            // registered the preferences channel, so no payload is sent that the server has no
            // handler for.
            if (listener != null && NetworkRegistry.hasChannel(listener, PlayPayloads.Preferences.TYPE.id())) {
                PacketDistributor.sendToServer(new PlayPayloads.Preferences(hidden));
            }
        });
        ClientPayloadHooks.register(
            packet -> GearVisibilityClient.appearance(packet.player(), packet.hidden()),
            packet -> GearVisibilityClient.policy(packet.enabled()));

        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingIn event) -> GearVisibilityClient.publish());
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> GearVisibilityClient.disconnected());
    }
}
