package com.garmetec.gearvisibility;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.Preferences;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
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
        var syncShields = GameRuleBuilder.forBoolean(false)
                .category(GameRuleCategory.MISC)
                .buildAndRegister(id("sync_shields"));

        // Holds only non-empty hidden sets, keyed by owner, and absence means nothing is hidden.
        // Payload handlers and these events run on the server thread, so a plain map is enough.
        Map<UUID, Set<Identifier>> appearances = new HashMap<>();
        ServerPlayNetworking.registerGlobalReceiver(Preferences.TYPE, (payload, context) -> {
            boolean share = context.server().getGameRules().get(syncShields);
            // The shield entry is dropped unless the rule is on, so viewers never see it while
            // sharing is off.
            updateAppearance(appearances, context.player(), VisibilitySlots.shared(payload.hidden(), share));
        });
        ServerPlayConnectionEvents.JOIN.register((connection, sender, server) ->
                sendShieldPolicy(connection.player, server.getGameRules().get(syncShields)));
        GameRuleEvents.changeCallback(syncShields).register((enabled, server) -> {
            for (var player : server.getPlayerList().getPlayers()) {
                // Shield state must no longer be shared once the rule is switched off
                if (!enabled) {
                    var hidden = appearances.getOrDefault(player.getUUID(), Set.<Identifier>of());
                    updateAppearance(appearances, player, VisibilitySlots.shared(hidden, false));
                }
                // Turning the rule on restores nothing here. Clients resend their full preferences
                // when the policy they hold changes.
                sendShieldPolicy(player, enabled);
            }
        });

        EntityTrackingEvents.START_TRACKING.register((tracked, viewer) -> {
            if (tracked instanceof ServerPlayer owner) {
                // A new viewer gets the owner's current set. With no entry, the viewer's default
                // of nothing hidden already holds.
                var hidden = appearances.get(owner.getUUID());
                if (hidden != null) {
                    send(viewer, new Appearance(owner.getUUID(), hidden));
                }
            }
        });
        EntityTrackingEvents.STOP_TRACKING.register((tracked, viewer) -> {
            // Clears the viewer's copy so no stale set remains for a player out of range. Only
            // players with an entry can have left one.
            if (tracked instanceof ServerPlayer owner && appearances.containsKey(owner.getUUID())) {
                send(viewer, new Appearance(owner.getUUID(), Set.of()));
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((connection, server) ->
                appearances.remove(connection.player.getUUID()));
    }

    private static void updateAppearance(
            Map<UUID, Set<Identifier>> appearances,
            ServerPlayer owner,
            Set<Identifier> hidden
    ) {
        var uuid = owner.getUUID();
        // An empty set removes the entry, which keeps the map free of empty sets. A missing
        // previous entry counts as empty.
        var previous = hidden.isEmpty() ? appearances.remove(uuid) : appearances.put(uuid, hidden);
        // Viewers are updated only when the set actually changed.
        if (!hidden.equals(previous == null ? Set.<Identifier>of() : previous)) {
            var update = new Appearance(uuid, hidden);
            for (var viewer : PlayerLookup.tracking(owner)) {
                send(viewer, update);
            }
        }
    }

    private static void sendShieldPolicy(ServerPlayer player, boolean enabled) {
        // Players without the mod's channel are sent nothing.
        if (ServerPlayNetworking.canSend(player, ShieldSync.TYPE)) {
            ServerPlayNetworking.send(player, new ShieldSync(enabled));
        }
    }

    private static void send(ServerPlayer viewer, Appearance appearance) {
        // The owner is never sent its own appearance, because its client reads local preferences
        // instead.
        if (!viewer.getUUID().equals(appearance.player())
                && ServerPlayNetworking.canSend(viewer, Appearance.TYPE)) {
            ServerPlayNetworking.send(viewer, appearance);
        }
    }
}
