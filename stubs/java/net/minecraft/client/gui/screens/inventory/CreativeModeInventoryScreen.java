// Stand-in for Minecraft's CreativeModeInventoryScreen: its inventory tab shows the player's slots through wrappers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    public CreativeModeInventoryScreen(AbstractContainerMenu inventory) {
        super(new ItemPickerMenu(inventory), 100, 50);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        ItemPickerMenu(AbstractContainerMenu inventory) {
            inventory.slots.forEach(slot -> addSlot(new SlotWrapper(slot)));
        }
    }

    static class SlotWrapper extends Slot {
        private final Slot target;

        SlotWrapper(Slot target) {
            super(target.container, target.getContainerSlot(), target.x, target.y);
            this.target = target;
        }
    }
}
