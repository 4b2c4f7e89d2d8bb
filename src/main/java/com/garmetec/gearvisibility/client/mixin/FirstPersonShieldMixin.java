/*
 * Cancels the first-person off-hand arm-and-item draw when ShieldVisibility says the held stack is
 * an idle shield that should be hidden, using the avatar render state carried on the player state.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garmetec.gearvisibility.client.ShieldVisibility;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FirstPersonHandsAndItemsRenderer.class)
abstract class FirstPersonShieldMixin {
    @Inject(method = "submitArmWithItem", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hideOffhandShield(
        PlayerRenderState player,
        FirstPersonHandsAndItemsRenderState hands,
        float tick,
        float pitch,
        InteractionHand hand,
        float swing,
        ItemStack stack,
        float equip,
        PoseStack poses,
        SubmitNodeCollector collector,
        int light,
        CallbackInfo ci
    ) {
        // Only the off hand is filtered, and the main hand always passes through. Cancelling at
        // HEAD skips the whole method for that hand, including anything else it would draw.
        if (hand == InteractionHand.OFF_HAND
            && ShieldVisibility.hidesIdleShield(player.avatarRenderState, stack)) ci.cancel();
    }
}
