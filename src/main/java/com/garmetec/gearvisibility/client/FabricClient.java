/*
 * Fabric client entry point that connects GearVisibilityClient to the network: its callback sends
 * Preferences payloads, received Appearance and ShieldSync payloads are forwarded to it, and join
 * and disconnect events call publish and disconnected.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.PlayPayloads;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        GearVisibilityClient.initialize(FabricLoader.getInstance().getConfigDir(), hidden -> {
            // Skips sending when the connected server has not declared the Preferences channel, so
            // the callback does nothing there.
            if (ClientPlayNetworking.canSend(PlayPayloads.Preferences.TYPE)) {
                ClientPlayNetworking.send(new PlayPayloads.Preferences(hidden));
            }
        });
        // Registered globally, so these receivers stay active across every connection rather than
        // just one.
        ClientPlayNetworking.registerGlobalReceiver(PlayPayloads.Appearance.TYPE,
                (payload, context) -> GearVisibilityClient.appearance(payload.player(), payload.hidden()));
        ClientPlayNetworking.registerGlobalReceiver(PlayPayloads.ShieldSync.TYPE,
                (payload, context) -> GearVisibilityClient.policy(payload.enabled()));
        // Fires on each join, after the play connection exists.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> GearVisibilityClient.publish());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> GearVisibilityClient.disconnected());
    }
}
