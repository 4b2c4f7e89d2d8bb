// Stand-in for Minecraft's client end of a play connection: the types its server registered, and the way to it.
package net.minecraft.client.multiplayer;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public record ClientPacketListener(Set<Identifier> serverChannels, Consumer<byte[]> server) {}
