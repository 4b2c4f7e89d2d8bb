// Stand-in for Minecraft's ServerPlayer: its connection and the players tracking it.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    /**
     * Minecraft keeps trackers in its chunk map, not here.
     */
    public final Set<ServerPlayer> trackedBy = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, UUID uuid) {
        super(uuid);
        this.server = server;
    }
}
