/*
 * Cancels the whole wings layer while VisibilitySlots.ELYTRA is not shown. This is the same id
 * InventoryVisibility gives a glider worn in an armor slot.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WingsLayer.class)
abstract class WingsLayerMixin {
    /**
     * There is one check for the whole layer and no check per item, so any wings this layer draws
     * are hidden together.
     */
    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hide(PoseStack poses, SubmitNodeCollector collector, int light, HumanoidRenderState state, float yRot, float xRot, CallbackInfo ci) {
        if (!GearVisibilityApi.isVisible(state, VisibilitySlots.ELYTRA)) ci.cancel();
    }
}
