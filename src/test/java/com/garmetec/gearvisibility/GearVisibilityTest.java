/*
 * Checks on the server how a player's Preferences become Appearance and ShieldSync payloads. It
 * covers who receives them, when the sync_shields game rule strips the shield, and how starting or
 * stopping tracking and disconnecting send the set or an empty set. Each player's inbox collects
 * raw clientbound bytes, which are decoded so that whole payload sequences can be compared in
 * order.
 */
package com.garmetec.gearvisibility;

import static com.garmetec.gearvisibility.VisibilitySlots.HEAD;
import static com.garmetec.gearvisibility.VisibilitySlots.SHIELD;
import static org.junit.jupiter.api.Assertions.*;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilityPayloads.Preferences;
import com.garmetec.gearvisibility.VisibilityPayloads.ShieldSync;

import example.Example;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRule;

import org.junit.jupiter.api.Test;

class GearVisibilityTest {
    private static final MinecraftServer SERVER = Example.SERVER;
    @SuppressWarnings("unchecked")
    private static final GameRule<Boolean> SYNC_SHIELDS = (GameRule<Boolean>) GameRule.REGISTRY.get(GearVisibility.id("sync_shields"));
    /**
     * JUnit makes a new instance for each test method, so every test starts with empty inboxes.
     */
    private final List<byte[]> owner = new ArrayList<>();
    private final List<byte[]> viewer = new ArrayList<>();

    private static void syncShields(boolean enabled) {
        SERVER.getGameRules().set(SYNC_SHIELDS, enabled, SERVER);
    }

    private static void prefer(ServerPlayer player, Identifier... hidden) {
        // Encodes with the serverbound registry and hands the bytes to the player's receiver, as
        // if they came from the player's client.
        ServerPlayNetworking.receive(player, PayloadTypeRegistry.serverboundPlay().encode(new Preferences(Set.of(hidden))));
    }

    private static List<CustomPacketPayload> received(List<byte[]> inbox) {
        // Decoding back into payload records lets the assertions compare them with equals.
        return inbox.stream().map(PayloadTypeRegistry.clientboundPlay()::decode).toList();
    }

    @Test
    void preferencesReachTrackersOnlyWithTheShieldWhileSynced() {
        // The rule starts off, so the first Preferences must reach the viewer without SHIELD.
        syncShields(false);
        var stranger = new ArrayList<byte[]>();
        var owner = Example.remote(this.owner);
        SERVER.startTracking(owner, Example.remote(viewer));
        Example.remote(stranger);
        prefer(owner, HEAD, SHIELD);
        syncShields(true);
        prefer(owner, HEAD, SHIELD);
        var id = owner.getUUID();
        // All three inboxes begin with ShieldSync(false), even though the rule was set before
        // those players existed. After that, the viewer gets HEAD only while syncing is off, and
        // both ids once it is on and the preferences are sent again.
        assertEquals(List.of(new ShieldSync(false), new Appearance(id, Set.of(HEAD)), new ShieldSync(true),
                new Appearance(id, Set.of(HEAD, SHIELD))), received(viewer));
        // The owner and the untracking stranger see only the rule changes, never an Appearance.
        assertEquals(List.of(new ShieldSync(false), new ShieldSync(true)), received(this.owner));
        assertEquals(List.of(new ShieldSync(false), new ShieldSync(true)), received(stranger));
    }

    @Test
    void viewersGetTheSetWhileTrackingAndAreClearedOnStopAndDisconnect() {
        var owner = Example.remote(this.owner);
        prefer(owner, HEAD);
        var watcher = Example.remote(viewer);
        // Preferences were sent before tracking began, so the viewer's first Appearance comes from
        // startTracking.
        SERVER.startTracking(owner, watcher);
        SERVER.stopTracking(owner, watcher);
        SERVER.startTracking(owner, watcher);
        SERVER.disconnect(owner);
        var id = owner.getUUID();
        // The filter drops other payload types. The order left is: the set on startTracking, an
        // empty set on stopTracking, the set again, and an empty set on disconnect.
        assertEquals(List.of(new Appearance(id, Set.of(HEAD)), new Appearance(id, Set.of()),
                new Appearance(id, Set.of(HEAD)), new Appearance(id, Set.of())),
                received(viewer).stream().filter(Appearance.class::isInstance).toList());
    }

    @Test
    void switchingTheRuleOffTellsEveryPlayerAndWithdrawsShields() {
        syncShields(true);
        var owner = Example.remote(this.owner);
        SERVER.startTracking(owner, Example.remote(viewer));
        prefer(owner, SHIELD);
        // Clearing both inboxes keeps only what the rule switch alone sends.
        this.owner.clear();
        viewer.clear();
        syncShields(false);
        assertEquals(List.of(new ShieldSync(false)), received(this.owner));
        // Only SHIELD was hidden, so turning the rule off sends the viewer an empty Appearance
        // before the ShieldSync. The owner gets only the ShieldSync.
        assertEquals(List.of(new Appearance(owner.getUUID(), Set.of()), new ShieldSync(false)), received(viewer));
    }
}
