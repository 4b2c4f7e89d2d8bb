// Stand-in for Minecraft's server end of a play connection: the types its client registered, and the way to it.
package net.minecraft.server.network;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final Set<Identifier> clientChannels;
    public final Consumer<byte[]> client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Set<Identifier> clientChannels, Consumer<byte[]> client) {
        this.player = player;
        this.clientChannels = clientChannels;
        this.client = client;
    }
}
