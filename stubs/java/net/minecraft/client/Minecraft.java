// Stand-in for Minecraft's client: its player, font and connection, firing Fabric API's events where the game does.
package net.minecraft.client;

import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.*;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Font font = new Font();
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }

    public void connect(LocalPlayer player, ClientPacketListener connection) {
        this.player = player;
        this.connection = connection;
        // The sender is always null here, where Fabric API passes a PacketSender.
        JOIN.listeners().forEach(listener -> listener.onPlayReady(connection, null, this));
    }

    public void disconnect() {
        DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(connection, this));
        connection = null;
        player = null;
    }
}
