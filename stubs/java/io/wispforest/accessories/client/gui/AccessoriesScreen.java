// Stand-in for Accessories' screen: slots below its visible rows are scrolled out of view.
package io.wispforest.accessories.client.gui;

import io.wispforest.accessories.menu.variants.AccessoriesMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

public class AccessoriesScreen extends AbstractContainerScreen<AccessoriesMenu> {
    private final int visibleHeight;

    public AccessoriesScreen(AccessoriesMenu menu, int visibleHeight) {
        super(menu, 100, 50);
        this.visibleHeight = visibleHeight;
    }

    /** Null for a point outside the slot, false for a slot out of view. */
    public Boolean isHovering_Logical(Slot slot, int x, int y) {
        int slotX = x - leftPos - slot.x, slotY = y - topPos - slot.y;
        return slotX < 0 || slotX >= 16 || slotY < 0 || slotY >= 16 ? null : slot.y < visibleHeight;
    }
}
