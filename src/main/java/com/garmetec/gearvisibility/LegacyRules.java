package com.garmetec.gearvisibility;

import com.garmetec.gearvisibility.mixin.BooleanRuleAccess;
import com.garmetec.gearvisibility.mixin.GameRulesAccess;

import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

/**
 * Registers the shield sync game rule through the game rule accessors.
 */
public final class LegacyRules {
    private LegacyRules() {
    }

    /** Registers {@code gear_visibility:sync_shields}, off by default. */
    public static GameRules.Key<GameRules.BooleanValue> register(
        BiConsumer<MinecraftServer, GameRules.BooleanValue> changed) {
        // The namespace and colon are part of the one rule name string. The rule starts false, and
        // changed is handed to it as its change callback.
        return GameRulesAccess.gearVisibility$register("gear_visibility:sync_shields", GameRules.Category.MISC,
            BooleanRuleAccess.gearVisibility$create(false, changed));
    }
}
