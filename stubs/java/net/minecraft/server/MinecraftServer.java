// Stand-in for Minecraft's server: its players, game rules, joins and tracking, firing Fabric API's events where the game does.
package net.minecraft.server;

import static net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents.*;
import static net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final GameRules rules = new GameRules();

    /**
     * This gives the server itself, where the game gives a separate player list object.
     */
    public MinecraftServer getPlayerList() { return this; }

    public List<ServerPlayer> getPlayers() { return players; }

    public GameRules getGameRules() { return rules; }

    /** A player joins with a client that registered clientChannels and takes the bytes sent to it. */
    public void connect(ServerPlayer player, Set<Identifier> clientChannels, Consumer<byte[]> client) {
        player.connection = new ServerGamePacketListenerImpl(player, clientChannels, client);
        players.add(player);
        // Each join listener gets null as its packet sender, where Fabric API passes a working
        // sender.
        JOIN.listeners().forEach(listener -> listener.onPlayReady(player.connection, null, this));
    }

    /** The disconnect event comes first, then the player leaves the others' sight and they leave its. */
    public void disconnect(ServerPlayer player) {
        DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(player.connection, this));
        players.remove(player);
        for (var other : players) {
            stopTracking(player, other);
            stopTracking(other, player);
        }
    }

    public void startTracking(ServerPlayer tracked, ServerPlayer viewer) {
        if (tracked != viewer && tracked.trackedBy.add(viewer)) {
            START_TRACKING.listeners().forEach(listener -> listener.onStartTracking(tracked, viewer));
        }
    }

    public void stopTracking(ServerPlayer tracked, ServerPlayer viewer) {
        if (tracked.trackedBy.remove(viewer)) {
            STOP_TRACKING.listeners().forEach(listener -> listener.onStopTracking(tracked, viewer));
        }
    }
}
