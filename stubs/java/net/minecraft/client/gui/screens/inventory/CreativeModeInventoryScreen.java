// Stand-in for Minecraft's creative inventory: its inventory tab shows the player's slots through wrappers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    public CreativeModeInventoryScreen(AbstractContainerMenu inventory) {
        super(new ItemPickerMenu(), 100, 50);
        // Only the inventory tab exists here; Minecraft also has item tabs.
        inventory.slots.forEach(slot -> menu.slots.add(new SlotWrapper(slot)));
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {}

    static class SlotWrapper extends Slot {
        private final Slot target;

        SlotWrapper(Slot target) {
            super(target.container, target.getContainerSlot(), target.x, target.y);
            this.target = target;
        }
    }
}
