// Stand-in for Minecraft's InventoryMenu: the armor column, the off hand and the hotbar, at the game's places.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        // The list indices differ from the game's menu: armor is 0 to 3 here, not 5 to 8, and the
        // off hand is 4, not 45.
        var armor = new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) slots.add(new ArmorSlot(inventory, armor[i], 39 - i, 8, 8 + i * 18));
        slots.add(new Slot(inventory, Inventory.SLOT_OFFHAND, 77, 62));
        for (int i = 0; i < 9; i++) slots.add(new Slot(inventory, i, 8 + i * 18, 142));
    }
}
