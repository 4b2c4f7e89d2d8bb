/*
 * Keeps the client's own preferences in `LocalPreferences`, other players' hidden sets keyed by
 * UUID from `Appearance` payloads, and the server's current shield policy. Preferences are
 * published on join, whenever the shield policy changes, and on relevant toggles, always filtered
 * through `VisibilitySlots.shared`. Disconnect drops all remote state and resets the policy to
 * off.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.Preferences;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;
import com.garmetec.gearvisibility.VisibilitySlots;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class GearVisibilityClient implements ClientModInitializer {
    private static final LocalPreferences LOCAL = new LocalPreferences();
    private static final Map<UUID, Set<Identifier>> REMOTE = new HashMap<>();
    /**
     * Mirrors the server's `sync_shields` rule; false until a `ShieldSync` arrives.
     */
    private static boolean syncShields;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(Appearance.TYPE, (appearance, context) -> {
            // An empty set removes the entry instead of storing it; lookups fall back to
            // `Set.of()` anyway, so the result is the same.
            if (appearance.hidden().isEmpty()) {
                REMOTE.remove(appearance.player());
            } else {
                REMOTE.put(appearance.player(), appearance.hidden());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(ShieldSync.TYPE, (policy, context) -> {
            // Republishes only on an actual change: enabling adds the shield back to what is sent,
            // and disabling strips it.
            if (syncShields != policy.enabled()) {
                syncShields = policy.enabled();
                publish();
            }
        });
        ClientPlayConnectionEvents.JOIN.register((connection, sender, client) -> publish());
        ClientPlayConnectionEvents.DISCONNECT.register((connection, client) -> {
            REMOTE.clear();
            // Resetting to false matches the server rule's default before the next server sends
            // its own policy.
            syncShields = false;
        });
    }

    static Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    public static Set<Identifier> hiddenSlots(UUID player) {
        var client = Minecraft.getInstance();
        // The local player's slots come from `LOCAL` because the server never sends a player their
        // own `Appearance`.
        return client.player != null && client.player.getUUID().equals(player)
                ? LOCAL.hidden()
                : REMOTE.getOrDefault(player, Set.of());
    }

    static boolean toggle(Identifier slot) {
        if (LOCAL.toggle(slot)) {
            // Shield visibility only matters to the server while it syncs shields
            if (syncShields || !VisibilitySlots.SHIELD.equals(slot)) {
                publish();
            }
            return true;
        }
        return false;
    }

    static void publish() {
        // Skipped when the server has not registered the `Preferences` channel.
        if (ClientPlayNetworking.canSend(Preferences.TYPE)) {
            ClientPlayNetworking.send(
                    new Preferences(VisibilitySlots.shared(LOCAL.hidden(), syncShields)));
        }
    }
}
