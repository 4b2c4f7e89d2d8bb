// Stand-in for Fabric API's GameRuleBuilder.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

public record GameRuleBuilder<T>(T defaultValue, GameRuleCategory category) {
    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(defaultValue, GameRuleCategory.MISC);
    }

    public GameRuleBuilder<T> category(GameRuleCategory category) { return new GameRuleBuilder<>(defaultValue, category); }

    public GameRule<T> buildAndRegister(Identifier id) {
        var rule = new GameRule<>(id, category, defaultValue);
        if (GameRule.REGISTRY.putIfAbsent(id, rule) != null) throw new IllegalStateException("Duplicate rule " + id);
        return rule;
    }
}
