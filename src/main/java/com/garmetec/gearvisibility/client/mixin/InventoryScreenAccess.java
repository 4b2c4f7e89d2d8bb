/*
 * Exposes a container screen's left and top offsets and its hovered-slot lookup, so slot positions
 * can be converted to screen coordinates and the slot under the mouse found; the lookup may return
 * null.
 */
package com.garmetec.gearvisibility.client.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerScreen.class)
public interface InventoryScreenAccess {
    @Accessor("leftPos")
    int gearVisibility$left();

    @Accessor("topPos")
    int gearVisibility$top();

    @Invoker("getHoveredSlot")
    @Nullable Slot gearVisibility$hoveredSlot(double mouseX, double mouseY);
}
