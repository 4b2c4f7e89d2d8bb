// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public interface DataComponents {
    /**
     * Typed Unit in Minecraft, not Boolean.
     */
    DataComponentType<Boolean> GLIDER = new DataComponentType<>("glider");
    DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
    DataComponentType<Boolean> BLOCKS_ATTACKS = new DataComponentType<>("blocks_attacks");
}
