/*
 * Stores GearVisibilityClient.hiddenSlots for the rendered player's UUID on the avatar render
 * state. The layer mixins can then judge visibility from the state alone, without the player.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.client.GearVisibilityClient;
import com.garmetec.gearvisibility.client.VisibilityRenderState;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
abstract class AvatarRendererMixin {
    /**
     * TAIL runs after the renderer's own extraction, so the set is stored again each time the
     * state is extracted.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void gearVisibility$fill(Player player, AvatarRenderState state, float tick, CallbackInfo ci) {
        ((VisibilityRenderState) state).gearVisibility$setHidden(GearVisibilityClient.hiddenSlots(player.getUUID()));
    }
}
