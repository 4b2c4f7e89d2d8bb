/*
 * Tracks, per player, the equipment slots that player hides from others and which players
 * currently view them, and pushes changes through the injected sender. A player with nothing
 * hidden has no entry in the hidden map, so a missing entry and an empty set mean the same thing.
 * update notifies the registered viewers only when the set actually changes. start and stop add or
 * remove a viewer and sync it, and logout clears the player both as owner and as viewer.
 */
package com.garmetec.gearvisibility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * The server's record of each player's hidden equipment plus the viewers told about changes.
 * Sending is injected.
 */
public final class ServerAppearances<S> {

    /** Sends one player's hidden-equipment state to a viewer (empty set = show all). */
    @FunctionalInterface
    public interface Sender<S> {
        void accept(ServerPlayer viewer, UUID owner, Set<S> hidden);
    }

    private final Sender<S> send;
    private final Map<UUID, Set<S>> hidden = new HashMap<>();
    private final Map<UUID, Set<ServerPlayer>> viewers = new HashMap<>();

    public ServerAppearances(Sender<S> send) {
        this.send = send;
    }

    /** Slots this player has hidden from other players. */
    public Set<S> hidden(ServerPlayer player) {
        return hidden.getOrDefault(player.getUUID(), Set.of());
    }

    public void update(ServerPlayer owner, Set<S> slots) {
        UUID id = owner.getUUID();
        // An empty set removes the entry rather than storing it, and a missing previous value
        // counts as empty. For example, an update to empty for a player with no entry compares
        // empty with empty and sends nothing.
        Set<S> previous = slots.isEmpty() ? hidden.remove(id) : hidden.put(id, slots);
        if (slots.equals(previous == null ? Set.of() : previous)) {
            return;
        }
        for (ServerPlayer viewer : viewers.getOrDefault(id, Set.of())) {
            send.accept(viewer, id, slots);
        }
    }

    public void start(ServerPlayer viewer, ServerPlayer owner) {
        UUID id = owner.getUUID();
        // Players never register as viewers of themselves.
        if (viewer.getUUID().equals(id)) {
            return;
        }
        viewers.computeIfAbsent(id, ignored -> new HashSet<>()).add(viewer);
        Set<S> slots = hidden.get(id);
        if (slots != null) {
            send.accept(viewer, id, slots);
        }
    }

    public void stop(ServerPlayer viewer, ServerPlayer owner) {
        UUID id = owner.getUUID();
        Set<ServerPlayer> current = viewers.get(id);
        if (current != null && current.remove(viewer)) {
            if (current.isEmpty()) {
                viewers.remove(id);
            }
            // Only a viewer that may have been told about hidden slots is reset, with an empty set
            // meaning show all.
            if (hidden.containsKey(id)) {
                send.accept(viewer, id, Set.of());
            }
        }
    }

    public void logout(ServerPlayer owner) {
        // This runs first so that current viewers are told to show everything before the owner's
        // viewer set is dropped.
        update(owner, Set.of());
        viewers.remove(owner.getUUID());
        // This removes the departing player as a viewer of everyone else and drops any viewer set
        // left empty.
        viewers.values().removeIf(current -> {
            current.removeIf(viewer -> viewer.getUUID().equals(owner.getUUID()));
            return current.isEmpty();
        });
    }
}
