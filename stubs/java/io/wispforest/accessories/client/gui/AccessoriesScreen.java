// Stand-in for Accessories' screen: slots outside its visible rows are not hovered.
package io.wispforest.accessories.client.gui;

import io.wispforest.accessories.menu.variants.AccessoriesMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

public class AccessoriesScreen extends AbstractContainerScreen<AccessoriesMenu> {
    private final int visibleHeight;

    public AccessoriesScreen(AccessoriesMenu menu, int visibleHeight) {
        super(menu, 100, 50);
        this.visibleHeight = visibleHeight;
    }

    /** Null for a point outside the slot, false for one scrolled out of view. */
    public @Nullable Boolean isHovering_Logical(Slot slot, int x, int y) {
        int slotX = x - leftPos - slot.x;
        int slotY = y - topPos - slot.y;
        if (slotX < 0 || slotX >= 16 || slotY < 0 || slotY >= 16) return null;
        return slot.y < visibleHeight;
    }
}
