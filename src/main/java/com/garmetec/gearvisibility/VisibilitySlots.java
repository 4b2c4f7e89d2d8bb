/*
 * Holds the identifiers used for hideable slots, maps the four vanilla armor `EquipmentSlot`
 * values onto them, and strips the shield entry from a set when shields are not synced.
 */
package com.garmetec.gearvisibility;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

import org.jspecify.annotations.Nullable;

public final class VisibilitySlots {
    public static final Identifier HEAD = vanilla("head");
    public static final Identifier CHEST = vanilla("chest");
    public static final Identifier LEGS = vanilla("legs");
    public static final Identifier FEET = vanilla("feet");
    public static final Identifier ELYTRA = vanilla("elytra");
    public static final Identifier SHIELD = vanilla("offhand_shield");
    public static final Identifier BANDOLIER = Identifier.fromNamespaceAndPath(
            "potion_bandolier", "bandolier");
    public static final Identifier ELYTRA_SLOT = Identifier.fromNamespaceAndPath(
            "elytraslot", "elytra");

    private VisibilitySlots() {
    }

    /**
     * Returns null for any slot other than head, chest, legs and feet, such as the hands.
     */
    public static @Nullable Identifier armor(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> HEAD;
            case CHEST -> CHEST;
            case LEGS -> LEGS;
            case FEET -> FEET;
            default -> null;
        };
    }

    /**
     * Returns the same instance when shields are synced or the set lacks `SHIELD`. Otherwise it
     * returns an immutable copy without it; for example `{chest, offhand_shield}` with sync off
     * gives `{chest}`.
     */
    public static Set<Identifier> shared(Set<Identifier> hidden, boolean syncShields) {
        if (syncShields || !hidden.contains(SHIELD)) {
            return hidden;
        }

        var shared = new HashSet<>(hidden);
        shared.remove(SHIELD);
        return Set.copyOf(shared);
    }

    private static Identifier vanilla(String path) {
        return Identifier.fromNamespaceAndPath("minecraft", path);
    }
}
