/*
 * Invoker mixin exposing the create method that builds a boolean rule type from a default and a
 * change callback. Mixin supplies the body, so the AssertionError runs only if the mixin is not
 * applied.
 */
package com.garmetec.gearvisibility.mixin;

import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GameRules.BooleanValue.class)
public interface BooleanRuleAccess {
    @Invoker("create")
    static GameRules.Type<GameRules.BooleanValue> gearVisibility$create(
        boolean defaultValue,
        BiConsumer<MinecraftServer, GameRules.BooleanValue> onChanged) {
        throw new AssertionError();
    }
}
