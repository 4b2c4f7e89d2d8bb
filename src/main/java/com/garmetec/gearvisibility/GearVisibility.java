/*
 * Registers the mod's three network payloads and a boolean `sync_shields` game rule, which
 * defaults to off, then relays each player's hidden-equipment preferences to the other players
 * through one `ServerAppearances` instance. Incoming `Preferences` are filtered by
 * `VisibilitySlots.shared` against the current rule value before reaching `appearances.update`.
 * Entity-tracking start and stop events and disconnects are forwarded to the same instance, which
 * calls back into `send` to deliver `Appearance` payloads. The shield policy is pushed to each
 * player on join and again to every online player whenever the rule changes.
 */
package com.garmetec.gearvisibility;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.Preferences;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;

import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRuleCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GearVisibility implements ModInitializer {
    public static final String ID = "gear_visibility";
    public static final Logger LOGGER = LoggerFactory.getLogger(ID);

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(ID, path);
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.serverboundPlay().register(Preferences.TYPE, Preferences.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(Appearance.TYPE, Appearance.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ShieldSync.TYPE, ShieldSync.CODEC);
        // The rule is registered as `gear_visibility:sync_shields`, starts false, and is read
        // fresh in each handler below rather than cached.
        var syncShields = GameRuleBuilder.forBoolean(false)
                .category(GameRuleCategory.MISC)
                .buildAndRegister(id("sync_shields"));

        // Payload handlers and these events run on the server thread, so a plain map is enough.
        var appearances = new ServerAppearances<Identifier>(GearVisibility::send);
        ServerPlayNetworking.registerGlobalReceiver(Preferences.TYPE, (payload, context) -> {
            // Reading the rule at receipt time means a `Preferences` payload containing the shield
            // slot is stored without it whenever the rule is off.
            boolean share = context.server().getGameRules().get(syncShields);
            appearances.update(context.player(), VisibilitySlots.shared(payload.hidden(), share));
        });
        ServerPlayConnectionEvents.JOIN.register((connection, sender, server) ->
                sendShieldPolicy(connection.player, server.getGameRules().get(syncShields)));
        GameRuleEvents.changeCallback(syncShields).register((enabled, server) -> {
            for (var player : server.getPlayerList().getPlayers()) {
                // Shield state must no longer be shared once the rule is switched off
                if (!enabled) {
                    // Re-filters each player's stored set with sharing off, so a stored `{head,
                    // offhand_shield}` becomes `{head}`. When the rule is turned on nothing is
                    // re-filtered here; clients republish after the `ShieldSync(true)` below flips
                    // their policy.
                    appearances.update(player, VisibilitySlots.shared(appearances.hidden(player), false));
                }
                sendShieldPolicy(player, enabled);
            }
        });

        EntityTrackingEvents.START_TRACKING.register((tracked, viewer) -> {
            // Only player entities carry visibility state, so tracking of any other entity type is
            // ignored.
            if (tracked instanceof ServerPlayer owner) {
                appearances.start(viewer, owner);
            }
        });
        EntityTrackingEvents.STOP_TRACKING.register((tracked, viewer) -> {
            if (tracked instanceof ServerPlayer owner) {
                appearances.stop(viewer, owner);
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((connection, server) ->
                appearances.logout(connection.player));
    }

    /**
     * The `canSend` check skips clients that have not registered the `ShieldSync` channel.
     */
    private static void sendShieldPolicy(ServerPlayer player, boolean enabled) {
        if (ServerPlayNetworking.canSend(player, ShieldSync.TYPE)) {
            ServerPlayNetworking.send(player, new ShieldSync(enabled));
        }
    }

    /**
     * Used as the `ServerAppearances` callback. The owner's own state is never echoed back,
     * because the client answers lookups for itself from its local preferences.
     */
    private static void send(ServerPlayer viewer, UUID owner, Set<Identifier> hidden) {
        if (!viewer.getUUID().equals(owner)
                && ServerPlayNetworking.canSend(viewer, Appearance.TYPE)) {
            ServerPlayNetworking.send(viewer, new Appearance(owner, hidden));
        }
    }
}
