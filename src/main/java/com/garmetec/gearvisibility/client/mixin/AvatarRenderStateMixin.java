/*
 * Adds a hidden slot-id set to each avatar render state through VisibilityRenderState. Render
 * hooks can then read per-entity hiding from the state alone.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.client.VisibilityRenderState;

import java.util.Set;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
abstract class AvatarRenderStateMixin implements VisibilityRenderState {
    @Unique
    private Set<Identifier> gearVisibility$hidden = Set.of();

    @Override
    public void gearVisibility$setHidden(Set<Identifier> hidden) {
        this.gearVisibility$hidden = hidden;
    }

    @Override
    public Set<Identifier> gearVisibility$hidden() {
        return gearVisibility$hidden;
    }
}
