// Stand-in for Minecraft's server: its players, its game rules, joins and who tracks whom, with Fabric API's events fired where the game fires them.
package net.minecraft.server;

import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    private final GameRules rules = new GameRules();

    public PlayerList getPlayerList() {
        return players;
    }

    public GameRules getGameRules() {
        return rules;
    }

    /** A player joins with a client that registered clientChannels and takes the payload bytes sent to it. */
    public void connect(ServerPlayer player, Set<Identifier> clientChannels, Consumer<byte[]> client) {
        player.connection = new ServerGamePacketListenerImpl(player, clientChannels, client);
        players.getPlayers().add(player);
        ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(player.connection, null, this));
    }

    /** The player leaves: the disconnect event, then its viewers stop tracking it and it stops tracking others. */
    public void disconnect(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(player.connection, this));
        players.getPlayers().remove(player);
        for (var other : players.getPlayers()) {
            stopTracking(player, other);
            stopTracking(other, player);
        }
    }

    public void startTracking(ServerPlayer tracked, ServerPlayer viewer) {
        if (tracked != viewer && tracked.trackedBy.add(viewer)) {
            EntityTrackingEvents.START_TRACKING.listeners().forEach(listener -> listener.onStartTracking(tracked, viewer));
        }
    }

    public void stopTracking(ServerPlayer tracked, ServerPlayer viewer) {
        if (tracked.trackedBy.remove(viewer)) {
            EntityTrackingEvents.STOP_TRACKING.listeners().forEach(listener -> listener.onStopTracking(tracked, viewer));
        }
    }
}
