/*
 * Skips a single armor piece when its equipment slot maps to a visibility id that the render state
 * does not show. The other pieces are still drawn.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
abstract class HumanoidArmorLayerMixin {
    /**
     * The check is made on each call of renderArmorPiece, so hiding HEAD removes only the helmet.
     * RenderTest expects the leggings to stay when HEAD and ELYTRA are hidden.
     */
    @Inject(method = "renderArmorPiece", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hide(PoseStack poses, SubmitNodeCollector collector, ItemStack stack, EquipmentSlot slot, int light, HumanoidRenderState state, CallbackInfo ci) {
        // Slots without an id, such as the body, always draw.
        var id = VisibilitySlots.armor(slot);
        if (id != null && !GearVisibilityApi.isVisible(state, id)) ci.cancel();
    }
}
