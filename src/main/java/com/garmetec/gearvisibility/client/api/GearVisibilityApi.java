/*
 * Public entry point for other code. Visibility queries read either the client's per-player
 * hidden-slot set or the hidden set stored on a render state. Slot resolvers are passed on to the
 * inventory code, so that extra screens can offer toggles.
 */
package com.garmetec.gearvisibility.client.api;

import com.garmetec.gearvisibility.client.GearVisibilityClient;
import com.garmetec.gearvisibility.client.InventoryVisibility;
import com.garmetec.gearvisibility.client.VisibilityRenderState;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

public final class GearVisibilityApi {
    private GearVisibilityApi() {}

    /**
     * A slot is visible unless its id is in the hidden set kept under this player's UUID.
     */
    public static boolean isVisible(Player player, Identifier slot) {
        return !GearVisibilityClient.hiddenSlots(player.getUUID()).contains(slot);
    }

    /**
     * A render state that does not carry a hidden set always reports visible, so callers can pass
     * any state without checking its type.
     */
    public static boolean isVisible(EntityRenderState state, Identifier slot) {
        return !(state instanceof VisibilityRenderState visibility)
            || !visibility.gearVisibility$hidden().contains(slot);
    }

    public static void registerSlots(SlotResolver resolver) {
        InventoryVisibility.registerResolver(resolver);
    }

    @FunctionalInterface
    public interface SlotResolver {
        /**
         * Returning null means the slot gets no toggle control from this resolver.
         */
        @Nullable SlotControl resolve(AbstractContainerScreen<?> screen, Slot slot, Player player);
    }

    /**
     * The id is the key that hidden-set checks compare against. The name is the translatable label
     * shown for the slot.
     */
    public record SlotControl(Identifier id, Component name) {}
}
