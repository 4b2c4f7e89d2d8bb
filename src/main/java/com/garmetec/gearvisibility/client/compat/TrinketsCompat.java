/*
 * Adapts the Trinkets mod. For a trinket slot owned by the player, it derives the slot's id and
 * offers a toggle only when the item would show something. A potion bandolier and modded wings in
 * an elytra slot get special cases, and their ids map to shared VisibilitySlots constants instead
 * of generic trinket ids.
 */
package com.garmetec.gearvisibility.client.compat;

import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.client.TrinketRendererRegistry;
import eu.pb4.trinkets.impl.client.render.ClientTrinketsManager;
import eu.pb4.trinkets.impl.slots.TrinketSlot;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

public final class TrinketsCompat {
    /**
     * Compared with the registry key of the stack's item to recognise the bandolier item.
     */
    private static final Identifier BANDOLIER_ITEM = Identifier.fromNamespaceAndPath("potion_bandolier", "potion_bandolier");
    /**
     * The common elytra item tag; tagged wings are excluded from the elytra-slot shortcut, as are
     * vanilla elytra.
     */
    private static final TagKey<Item> ELYTRA_ITEMS = TagKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath("c", "elytra")
    );

    private TrinketsCompat() {}

    public static GearVisibilityApi.@Nullable SlotControl control(Slot slot, Player player) {
        // The slot must be a trinket slot whose owner is this exact player instance.
        if (!(slot instanceof TrinketSlot trinket) || trinket.getOwner() != player) return null;
        var access = trinket.getAccess();
        var key = key(access);
        return hasAppearance(trinket, access, key, slot.getItem()) ? new GearVisibilityApi.SlotControl(key, trinket.getType().getTranslation()) : null;
    }

    private static boolean hasAppearance(TrinketSlot trinket, TrinketSlotAccess access, Identifier key, ItemStack stack) {
        // The bandolier and wing shortcuts apply only to the normal slot, never to the decorative
        // one.
        if (!trinket.isDecorativeMode()) {
            if (key.equals(VisibilitySlots.BANDOLIER)
                && BANDOLIER_ITEM.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()))) return true;
            // Wings qualify when the stack can glide, is neither vanilla elytra nor tagged, and
            // has an equippable component with an asset id.
            if (key.equals(VisibilitySlots.ELYTRA_SLOT)
                && stack.has(DataComponents.GLIDER)
                && !stack.is(Items.ELYTRA)
                && !stack.is(ELYTRA_ITEMS)) {
                var equippable = stack.get(DataComponents.EQUIPPABLE);
                if (equippable != null && equippable.assetId().isPresent()) return true;
            }
        }
        // True only when the inventory holds cosmetic items and the one at this slot's index is
        // non-empty.
        var hasCosmetic = access.inventory().hasCosmeticItems() && !access.inventory().getCosmeticItem(access.index()).isEmpty();
        // A decorative slot is kept only when a cosmetic item is present, and the normal slot only
        // when none is. The slot must then be visible, and the item must have a registered
        // renderer or a non-empty resolved client entry.
        return access.isVisible() && trinket.isDecorativeMode() == hasCosmetic
            && (TrinketRendererRegistry.hasRenderer(stack.getItem()) || !ClientTrinketsManager.INSTANCE.getResolved(stack).isEmpty());
    }

    /**
     * Only index 0 of the two dedicated types maps to a shared id, and only when that mod is
     * loaded. For example, "chest/elytra" at index 1 becomes trinkets:slot/chest/elytra/1.
     */
    public static Identifier key(TrinketSlotAccess slot) {
        var type = slot.slotType().getId();
        var index = slot.index();
        if (index == 0) {
            if (OptionalMods.BANDOLIER && type.equals("chest/potion_bandolier")) return VisibilitySlots.BANDOLIER;
            if (OptionalMods.ELYTRA_SLOT && type.equals("chest/elytra")) return VisibilitySlots.ELYTRA_SLOT;
        }
        return AccessorySlotIds.indexed("trinkets", type, index);
    }
}
