/*
 * Cancels third-person drawing of the item in an avatar's non-main arm when ShieldVisibility
 * reports an idle shield that should be hidden. Render states of other entities are never
 * affected.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garmetec.gearvisibility.client.ShieldVisibility;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandLayer.class)
abstract class ThirdPersonShieldMixin {
    @Inject(method = "submitArmWithItem", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hideOffhandShield(
        ArmedEntityRenderState state,
        ItemStackRenderState item,
        ItemStack stack,
        HumanoidArm arm,
        PoseStack poses,
        SubmitNodeCollector collector,
        int light,
        CallbackInfo ci
    ) {
        // Comparing with mainArm finds the off hand for either handedness; for example, a
        // left-handed player's off hand is the right arm. The ShieldVisibility check runs only for
        // avatar states in the off arm.
        if (state instanceof AvatarRenderState player
            && arm != state.mainArm
            && ShieldVisibility.hidesIdleShield(player, stack)) ci.cancel();
    }
}
