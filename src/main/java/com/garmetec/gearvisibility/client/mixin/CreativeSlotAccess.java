/*
 * Exposes the real slot held by the creative inventory's slot wrapper, so slot logic can reach the
 * underlying slot behind the wrapper.
 */
package com.garmetec.gearvisibility.client.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen$SlotWrapper")
public interface CreativeSlotAccess {
    @Accessor("target")
    Slot gearVisibility$target();
}
