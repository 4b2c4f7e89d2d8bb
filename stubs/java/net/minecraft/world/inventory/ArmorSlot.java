// Stand-in for Minecraft's ArmorSlot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Lacks Minecraft's mayPlace check against its equipment slot.
 */
class ArmorSlot extends Slot {
    private final EquipmentSlot slot;

    ArmorSlot(Container container, EquipmentSlot slot, int index, int x, int y) {
        super(container, index, x, y);
        this.slot = slot;
    }
}
