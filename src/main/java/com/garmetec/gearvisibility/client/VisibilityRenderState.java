/*
 * Set by AvatarRendererMixin at the end of render state extraction, and read back through
 * gearVisibility$hidden.
 */
package com.garmetec.gearvisibility.client;

import java.util.Set;

import net.minecraft.resources.Identifier;

/**
 * The hidden set a render state carries from extraction to the layers that draw gear.
 */
public interface VisibilityRenderState {
    void gearVisibility$setHidden(Set<Identifier> hidden);

    Set<Identifier> gearVisibility$hidden();
}
