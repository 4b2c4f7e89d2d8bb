// Stand-in for Minecraft's GameRule: a registered rule and its default.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public record GameRule<T>(Identifier id, GameRuleCategory category, T defaultValue) {
    public static final Map<Identifier, GameRule<?>> REGISTRY = new HashMap<>();
}
