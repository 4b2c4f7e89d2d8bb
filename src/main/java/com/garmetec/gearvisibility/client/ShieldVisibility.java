/*
 * Decides whether an idle shield is left out of the avatar's drawing. It combines the stack's
 * BLOCKS_ATTACKS component, the off-hand use state, and whether the render state shows SHIELD.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public final class ShieldVisibility {
    private ShieldVisibility() {
    }

    /**
     * A shield the avatar hides is not drawn while idle; raised in the off hand, it always draws.
     */
    public static boolean hidesIdleShield(AvatarRenderState state, ItemStack stack) {
        // isVisible is checked last, so it is never consulted for stacks without BLOCKS_ATTACKS or
        // while the off hand is in use.
        return stack.has(DataComponents.BLOCKS_ATTACKS)
                && !(state.isUsingItem && state.useItemHand == InteractionHand.OFF_HAND)
                && !GearVisibilityApi.isVisible(state, VisibilitySlots.SHIELD);
    }
}
