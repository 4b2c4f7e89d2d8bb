// Stand-in for Minecraft's client end of a play connection: the payload types its server registered, and the way to it.
package net.minecraft.client.multiplayer;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public class ClientPacketListener {
    public final Set<Identifier> serverChannels;
    public final Consumer<byte[]> server;

    public ClientPacketListener(Set<Identifier> serverChannels, Consumer<byte[]> server) {
        this.serverChannels = serverChannels;
        this.server = server;
    }
}
