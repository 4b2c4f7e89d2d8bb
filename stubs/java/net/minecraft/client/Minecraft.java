// Stand-in for Minecraft's client: its player, its font and its connection, with Fabric API's connection events fired where the game fires them.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public @Nullable LocalPlayer player;
    public final Font font = new Font();
    private @Nullable ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public @Nullable ClientPacketListener getConnection() {
        return connection;
    }

    public void connect(LocalPlayer player, ClientPacketListener connection) {
        this.player = player;
        this.connection = connection;
        ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(connection, null, this));
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(connection, this));
        connection = null;
        player = null;
    }
}
