/*
 * Cancels the bandolier layer's submit before it draws anything, whenever the render state does
 * not show VisibilitySlots.BANDOLIER.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Pseudo: the bandolier mod is no build dependency.
@Pseudo
@Mixin(targets = "potionbandolier.client.BandolierLayer", remap = false)
abstract class BandolierLayerMixin {
    /**
     * Injecting at HEAD with cancellable means none of the layer runs for a hidden bandolier. With
     * remap off, submit is matched by this exact name.
     */
    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hide(SubmitNodeCollector collector, LivingEntityRenderState state, CallbackInfo ci) {
        if (!GearVisibilityApi.isVisible(state, VisibilitySlots.BANDOLIER)) ci.cancel();
    }
}
