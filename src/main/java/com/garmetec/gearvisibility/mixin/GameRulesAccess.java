package com.garmetec.gearvisibility.mixin;

import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GameRules.class)
public interface GameRulesAccess {
    /**
     * Mixin supplies the body, calling the private register method. It returns the key the rule is
     * later read through.
     */
    @Invoker("register")
    static <T extends GameRules.Value<T>> GameRules.Key<T> gearVisibility$register(
        String name,
        GameRules.Category category,
        GameRules.Type<T> type) {
        throw new AssertionError();
    }
}
