/*
 * Hooks into the Accessories render layer's per-accessory lambdas for third-person and
 * first-person arm rendering. Each hook cancels the draw of an accessory whose slot id, built the
 * same way as the inventory toggle's id, is in the hidden set carried on the render state.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.garmetec.gearvisibility.client.VisibilityRenderState;
import com.garmetec.gearvisibility.client.compat.AccessoriesCompat;

import io.wispforest.accessories.api.client.AccessoryRenderState;
import io.wispforest.accessories.api.slot.SlotPath;
import io.wispforest.accessories.client.AccessoriesRenderLayer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap is false because the target belongs to the mod, not to Minecraft, so its names are used as
 * written.
 */
@Mixin(value = AccessoriesRenderLayer.class, remap = false)
abstract class AccessoriesRenderLayerMixin {
    @Inject(method = "lambda$submit$0", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$filterAccessory(
        SlotPath selected,
        boolean unhovered,
        boolean preview,
        @Coerce Object options,
        PoseStack poses,
        LivingEntityRenderState state,
        SubmitNodeCollector collector,
        SlotPath path,
        AccessoryRenderState accessory,
        CallbackInfo ci
    ) {
        // Cancelling at HEAD skips only this accessory's lambda body.
        if (gearVisibility$isHidden(state, path)) ci.cancel();
    }

    /**
     * The first-person arm path applies the same check. Lambda numbers count across the class, so
     * this body, after the one in submit, is number 1.
     */
    @Inject(method = "lambda$submitFirstPerson$1", at = @At("HEAD"), cancellable = true)
    private static void gearVisibility$filterArmAccessory(
        PoseStack poses,
        AvatarRenderState state,
        HumanoidModel<?> model,
        SubmitNodeCollector collector,
        SlotPath path,
        AccessoryRenderState accessory,
        CallbackInfo ci
    ) {
        // The handler is static because Mixin requires a static injector for a static target
        // method.
        if (gearVisibility$isHidden(state, path)) ci.cancel();
    }

    @Unique
    private static boolean gearVisibility$isHidden(LivingEntityRenderState state, SlotPath path) {
        // States that lack the mixin interface never hide anything.
        if (!(state instanceof VisibilityRenderState visibility)) return false;
        var hidden = visibility.gearVisibility$hidden();
        // The empty check avoids building an id in the usual case where nothing is hidden.
        return !hidden.isEmpty() && hidden.contains(AccessoriesCompat.key(path.slotName(), path.index()));
    }
}
