// Stand-in for Minecraft's Registry: the id each value is registered under.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Registry<T> {
    Identifier getKey(T value);
}
