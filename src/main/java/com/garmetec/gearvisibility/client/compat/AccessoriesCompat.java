/*
 * Adapts the Accessories mod. It decides whether an open screen is the accessories menu for this
 * player. It builds a toggle control for an accessory slot only when the slot's item would
 * actually draw something. It derives slot ids through AccessorySlotIds, and it limits which
 * positions on the accessories screen can hit a toggle corner.
 */
package com.garmetec.gearvisibility.client.compat;

import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import io.wispforest.accessories.Accessories;
import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;
import io.wispforest.accessories.api.client.renderers.DefaultAccessoryRenderer;
import io.wispforest.accessories.api.menu.AccessoriesBasedSlot;
import io.wispforest.accessories.client.gui.AccessoriesScreen;
import io.wispforest.accessories.menu.variants.AccessoriesMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

public final class AccessoriesCompat {
    /**
     * A blank avatar state that is used only as the render-state argument when the default
     * renderer is asked whether it would draw.
     */
    private static final AvatarRenderState THIRD_PERSON = new AvatarRenderState();

    private AccessoriesCompat() {}

    public static boolean ownsMenu(AbstractContainerScreen<?> screen, Player player) {
        return screen.getMenu() instanceof AccessoriesMenu menu && menu.targetEntityDefaulted() == player;
    }

    public static GearVisibilityApi.@Nullable SlotControl control(Slot slot, Player player) {
        // The slot must belong to this exact player instance, compared by reference.
        if (!(slot instanceof AccessoriesBasedSlot accessory) || accessory.entity != player) return null;
        var storage = accessory.getContainer();
        var index = slot.getContainerSlot();
        // True when the client shows cosmetic accessories and the cosmetic copy at this index
        // holds an item.
        var cosmeticOverride = Accessories.config().clientOptions.showCosmeticAccessories()
            && !storage.getCosmeticAccessories().getItem(index).isEmpty();
        // Only the slot that is actually drawn is kept: the cosmetic slot when the override is on,
        // the normal slot otherwise. For example, when a cosmetic item is shown, the normal slot
        // at the same index returns null. Slots that the storage marks as not rendering are also
        // dropped.
        if (accessory.isCosmeticSlot() != cosmeticOverride || !storage.shouldRender(index)) return null;
        var stack = slot.getItem();
        var renderer = AccessoriesRendererRegistry.getRenderer(stack);
        // Any non-empty renderer counts, except the default one, which must also confirm through
        // shouldRender with the blank third-person state.
        return !renderer.isEmpty() && (renderer != DefaultAccessoryRenderer.INSTANCE || renderer.shouldRender(
            stack, storage.createPath(index), AccessoriesCapability.get(player), player, THIRD_PERSON, true
        )) ? new GearVisibilityApi.SlotControl(
            key(accessory.slotName(), index),
            Component.translatable(accessory.slotType().translation())
        ) : null;
    }

    /**
     * The render-layer mixin builds its hidden-set lookup with this same method, so toggle ids and
     * render checks match.
     */
    public static Identifier key(String type, int index) {
        return AccessorySlotIds.indexed("accessories", type, index);
    }

    /**
     * Non-accessories screens always allow the corner. On the accessories screen, only an explicit
     * false from the logical hover test blocks it, and a null or true result allows it.
     */
    public static boolean allowsCorner(AbstractContainerScreen<?> screen, Slot slot, int x, int y) {
        return !(screen instanceof AccessoriesScreen accessories) || !Boolean.FALSE.equals(
            accessories.isHovering_Logical(slot, x, y)
        );
    }
}
