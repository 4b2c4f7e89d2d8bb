/*
 * Filters the wing stack resolved by the Elytra Slot mod: when the player has hidden the dedicated
 * elytra-slot id, the result becomes an empty stack, so nothing is drawn. @Pseudo lets the mixin
 * load without the target class, and OptionalMods also gates it by version.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.warwa.elytraslot.client.EquippedElytraRender", remap = false)
abstract class ElytraSlotRenderMixin {
    @ModifyReturnValue(method = "resolve", at = @At("RETURN"))
    private static ItemStack gearVisibility$hideDedicatedWings(ItemStack rendered, Player player) {
        return GearVisibilityApi.isVisible(player, VisibilitySlots.ELYTRA_SLOT) ? rendered : ItemStack.EMPTY;
    }
}
