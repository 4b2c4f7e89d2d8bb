// Stand-in for Minecraft's ResourceKey: the id of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier id) {
}
