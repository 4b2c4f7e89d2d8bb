/*
 * Accessor mixin on the Curios slot class exposing its slotContext field; remap is off, so the
 * field name is used as written.
 */
package com.garmetec.gearvisibility.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.common.inventory.CurioSlot;

/**
 * Exposes the slot context of a Curios slot.
 */
@Mixin(value = CurioSlot.class, remap = false)
public interface CurioSlotAccess {
    @Accessor("slotContext")
    SlotContext gearVisibility$context();
}
