package com.garmetec.gearvisibility.client.compat;

import java.util.Optional;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Keeps the Curios API references in one class.
 */
final class CuriosInventory {
    private CuriosInventory() {
    }

    /** Curios slots are treated as shown on every container screen. */
    static boolean showsSlots(AbstractContainerScreen<?> screen) {
        // The screen is ignored, so every container screen counts as showing Curios slots.
        return true;
    }

    /**
     * Empty when the player has no Curios inventory.
     */
    static Optional<ICuriosItemHandler> lookup(Player player) {
        return CuriosApi.getCuriosInventory(player);
    }
}
