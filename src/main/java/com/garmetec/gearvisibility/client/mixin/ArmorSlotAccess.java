/*
 * Exposes the private equipment-slot field of vanilla armor inventory slots, so callers can tell
 * which armor piece a slot holds.
 */
package com.garmetec.gearvisibility.client.mixin;

import net.minecraft.world.entity.EquipmentSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.world.inventory.ArmorSlot")
public interface ArmorSlotAccess {
    @Accessor("slot")
    EquipmentSlot gearVisibility$slot();
}
