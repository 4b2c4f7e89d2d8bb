/*
 * Adapts Curios slots to the gear-visibility client API. It decides whether a screen's Curios menu
 * belongs to a given player and whether its slot panel is showing. It maps a slot context to a
 * visibility identifier and builds the toggle control offered for an eligible worn curio. control
 * relies on key, so the bandolier slot receives special handling before the general renderer
 * checks.
 */
package com.garmetec.gearvisibility.client.compat;

import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;
import com.garmetec.gearvisibility.client.mixin.RecipeScreenAccess;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;
import top.theillusivec4.curios.api.type.ICurioSlot;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.client.screen.CuriosScreen;
import top.theillusivec4.curios.common.inventory.container.CuriosMenu;

public final class CuriosCompat {
    private CuriosCompat() {}

    public static boolean ownsMenu(AbstractContainerScreen<?> screen, Player player) {
        // This compares object identity, so only the exact same player instance matches.
        return screen.getMenu() instanceof CuriosMenu menu && menu.player == player;
    }

    /** False while the recipe book panel overlays the Curios slot panel in a narrow screen. */
    public static boolean showsSlots(AbstractContainerScreen<?> screen) {
        if (screen instanceof CuriosScreen) {
            RecipeScreenAccess recipe = (RecipeScreenAccess) screen;
            // The result is false only when the screen is narrow and the recipe book is visible at
            // the same time.
            return !recipe.gearVisibility$isNarrow() || !recipe.gearVisibility$recipeBook().isVisible();
        }
        return true;
    }

    public static Identifier key(SlotContext context) {
        // Index 0 of "potion_bandolier" maps to the shared bandolier identifier only when that
        // optional mod is present. Every other slot gets an identifier built from "curios", the
        // slot type and its index.
        return OptionalMods.BANDOLIER
                && context.identifier().equals("potion_bandolier") && context.index() == 0
                ? VisibilitySlots.BANDOLIER
                : AccessorySlotIds.indexed("curios", context.identifier(), context.index());
    }

    public static GearVisibilityApi.@Nullable SlotControl control(Slot slot, Player player) {
        // Non-Curios slots and empty slots never get a control.
        if (!(slot instanceof ICurioSlot curio) || !slot.hasItem()) {
            return null;
        }
        SlotContext context = curio.getSlotContext();
        // A slot whose context belongs to another entity, or to a different player instance, is
        // excluded.
        if (context == null || context.entity() != player) {
            return null;
        }
        Identifier id = key(context);
        // The bandolier is decided before the renderer check. It is offered only for a visible,
        // non-cosmetic slot, and its label comes from the identifier's language key under
        // "gear_visibility.slot".
        if (VisibilitySlots.BANDOLIER.equals(id)) {
            return context.cosmetic() || !context.visible()
                    ? null
                    : new GearVisibilityApi.SlotControl(id,
                    Component.translatable(id.toLanguageKey("gear_visibility.slot")));
        }
        // Items without a registered curio renderer draw nothing, so there is nothing to hide.
        if (ICurioRenderer.getOrNull(slot.getItem()) == null) {
            return null;
        }
        // A worn item is only controllable while it renders: visible and not covered
        // by an item in the matching cosmetic slot.
        if (!context.cosmetic()) {
            if (!context.visible()) {
                return null;
            }
            ICurioStacksHandler handler = CuriosApi.getCuriosInventory(player)
                    .flatMap(inv -> inv.getStacksHandler(context.identifier()))
                    .orElse(null);
            // The index is checked against the cosmetic stack count before that stack is read. A
            // missing handler counts as uncovered.
            if (handler != null && context.index() < handler.getCosmeticStacks().getSlots()
                    && !handler.getCosmeticStacks().getStackInSlot(context.index()).isEmpty()) {
                return null;
            }
        }
        // Cosmetic slots reach this point without the visibility check. The label uses the Curios
        // slot type translation key.
        return new GearVisibilityApi.SlotControl(
                id, Component.translatable("curios.identifier." + context.identifier()));
    }
}
