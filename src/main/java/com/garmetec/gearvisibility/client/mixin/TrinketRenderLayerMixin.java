/*
 * Cancels the drawing of one trinket slot when the render state does not show the key
 * TrinketsCompat derives from that slot. Each trinket slot and index can therefore be hidden on
 * its own.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.client.api.GearVisibilityApi;
import com.garmetec.gearvisibility.client.compat.TrinketsCompat;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRenderLayer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TrinketRenderLayer.class, remap = false)
abstract class TrinketRenderLayerMixin {
    /**
     * GateTest expects the trinket still drawn under an unsupported trinkets version, where this
     * mixin must not apply. With remap off, submitTrinket is matched by this exact name.
     */
    @Inject(method = "submitTrinket", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$hide(SubmitNodeCollector collector, LivingEntityRenderState state, TrinketSlotAccess slot, CallbackInfo ci) {
        // The key is the one TrinketsCompat.control toggles.
        if (!GearVisibilityApi.isVisible(state, TrinketsCompat.key(slot))) ci.cancel();
    }
}
