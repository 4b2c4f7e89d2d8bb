// Stand-in for Minecraft's DataComponents: the components the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {
    public static final DataComponentType<Boolean> GLIDER = new DataComponentType<>("glider");
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
    public static final DataComponentType<Boolean> BLOCKS_ATTACKS = new DataComponentType<>("blocks_attacks");

    private DataComponents() {
    }
}
