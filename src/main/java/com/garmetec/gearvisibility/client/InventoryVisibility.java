/*
 * Resolves which visibility control, if any, belongs to a screen slot, and uses it for three
 * things: toggling on right-click, the tooltip's action line, and the hidden-slot corner mark.
 * Each of these goes through hovered or control. These first check the player's own equipment on
 * the player's own menus, then optional mod slots, then registered resolvers in order, and keep
 * the first non-null answer. Hidden state is always read from GearVisibilityClient.hiddenSlots for
 * the local player's UUID. Toggles go through GearVisibilityClient.toggle.
 */
package com.garmetec.gearvisibility.client;

import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_RIGHT;

import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi.SlotControl;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi.SlotResolver;
import com.garmetec.gearvisibility.client.compat.OptionalMods;
import com.garmetec.gearvisibility.client.mixin.ArmorSlotAccess;
import com.garmetec.gearvisibility.client.mixin.CreativeSlotAccess;
import com.garmetec.gearvisibility.client.mixin.InventoryScreenAccess;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

/**
 * Finds the visibility control of an inventory slot, toggles it on right-click, and shows it in
 * the slot's tooltip and corner.
 */
public final class InventoryVisibility {
    /**
     * Resolvers are asked in registration order. A copy-on-write list lets registration happen
     * while control is iterating, without a ConcurrentModificationException.
     */
    private static final List<SlotResolver> RESOLVERS = new CopyOnWriteArrayList<>();
    /**
     * Fill color of the four-by-four corner mark drawn in mark.
     */
    private static final int MARK_COLOR = 0xC0E04040;

    private InventoryVisibility() {
    }

    /**
     * Resolvers are consulted only when the built-in checks found nothing, and the first one that
     * returns a control wins; registering the same resolver twice makes it be asked twice.
     */
    public static void registerResolver(SlotResolver resolver) {
        RESOLVERS.add(resolver);
    }

    /** True when the click toggled a slot, so the screen must not handle it. */
    public static boolean click(AbstractContainerScreen<?> screen, double mouseX, double mouseY, int button) {
        // Only the right button looks up a slot; any other button returns false at once and leaves
        // the click to the screen.
        var control = button == GLFW_MOUSE_BUTTON_RIGHT ? hovered(screen, mouseX, mouseY) : null;
        // If toggle returns false, the click falls through to the screen like any other.
        return control != null && GearVisibilityClient.toggle(control.id());
    }

    /** Where the slot tooltip is gathered: the hovered control's action line, or none. */
    public static void tooltip(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
        // The same lookup as click, so the line shown always names the control a right-click would
        // toggle.
        var control = hovered(screen, mouseX, mouseY);
        // A hidden control offers the show action and a visible one the hide action, with the
        // control's name as the translation argument; null is passed on when nothing is hovered.
        var action = control == null ? null : Component.translatable(
                hidden(control) ? "gear_visibility.action.show" : "gear_visibility.action.hide", control.name());
        ((VisibilityTooltip) graphics).gearVisibility$setAction(action, mouseX, mouseY);
    }

    /** Where a slot is drawn: a hidden control gets a mark in the slot's top right corner. */
    public static void mark(AbstractContainerScreen<?> screen, GuiGraphics graphics, Slot slot) {
        // The player is read first so that getUUID is never called outside a world.
        var player = Minecraft.getInstance().player;
        // With nothing hidden no slot is resolved, since this runs for every slot each frame.
        if (player == null || GearVisibilityClient.hiddenSlots(player.getUUID()).isEmpty()) return;
        var access = (InventoryScreenAccess) screen;
        var control = control(screen, slot);
        // The corner is given to OptionalMods in screen coordinates: the screen's left and top
        // plus the slot position, and 15 more on x to reach the slot's right edge. For example,
        // left 100 and slot.x 8 give x 123.
        if (control != null && hidden(control) && OptionalMods.allowsCorner(
                screen, slot, access.gearVisibility$left() + slot.x + 15, access.gearVisibility$top() + slot.y)) {
            // Unlike the corner passed to allowsCorner, the fill uses slot coordinates without the
            // screen offset: a 4 by 4 square from slot.x + 12 to slot.x + 16 and from slot.y to
            // slot.y + 4.
            graphics.fill(slot.x + 12, slot.y, slot.x + 16, slot.y + 4, MARK_COLOR);
        }
    }

    /**
     * Assumes a player exists: callers reach it only with a non-null control, and control returns
     * null when there is no player.
     */
    private static boolean hidden(SlotControl control) {
        var player = Minecraft.getInstance().player;
        return GearVisibilityClient.hiddenSlots(player.getUUID()).contains(control.id());
    }

    /**
     * Null when the mouse is over no slot.
     */
    private static @Nullable SlotControl hovered(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        var slot = ((InventoryScreenAccess) screen).gearVisibility$hoveredSlot(mouseX, mouseY);
        return slot == null ? null : control(screen, slot);
    }

    /**
     * The player's own equipment and the optional mods' slots have controls only on screens of the
     * player's own menus; registered resolvers are asked on every screen.
     */
    private static @Nullable SlotControl control(AbstractContainerScreen<?> screen, Slot slot) {
        var player = Minecraft.getInstance().player;
        // hidden relies on this early return to find a player.
        if (player == null) return null;
        SlotControl control = null;
        // Creative wrappers are let in even though the creative screen's menu is not
        // inventoryMenu.
        if (screen.getMenu() == player.inventoryMenu || slot instanceof CreativeSlotAccess
                || OptionalMods.ownsMenu(screen, player)) {
            // The creative inventory tab shows the player's slots through wrappers.
            var real = slot instanceof CreativeSlotAccess wrapper ? wrapper.gearVisibility$target() : slot;
            // Only filled slots of the player's own inventory are checked, so an empty armor slot
            // gets no built-in control.
            control = real.container == player.getInventory() && real.hasItem() ? equipment(real) : null;
            // Optional mod slots are tried only when equipment found nothing and some slot adapter
            // is present.
            if (control == null && OptionalMods.hasSlotAdapters()) control = OptionalMods.control(real, player);
        }
        // The break at the top of the loop skips all resolvers once a control exists, and the
        // first resolver with a non-null answer ends the loop.
        for (var resolver : RESOLVERS) {
            if (control != null) break;
            control = resolver.resolve(screen, slot, player);
        }
        return control;
    }

    /** Worn armor, worn wings in the chest slot, and a shield in the off hand. */
    private static @Nullable SlotControl equipment(Slot slot) {
        var stack = slot.getItem();
        Identifier id = null;
        if (slot instanceof ArmorSlotAccess armor) {
            // In an armor slot, any stack with the GLIDER component maps to ELYTRA instead of the
            // armor id, so wings in the chest slot toggle the wings layer. Otherwise the id comes
            // from VisibilitySlots.armor, which may be null.
            id = stack.has(DataComponents.GLIDER) ? VisibilitySlots.ELYTRA : VisibilitySlots.armor(armor.gearVisibility$slot());
        } else if (slot.getContainerSlot() == Inventory.SLOT_OFFHAND && stack.has(DataComponents.BLOCKS_ATTACKS)) {
            id = VisibilitySlots.SHIELD;
        }
        // The display name is the translation of the id's language key under the
        // gear_visibility.slot prefix.
        return id == null ? null : new SlotControl(id, Component.translatable(id.toLanguageKey("gear_visibility.slot")));
    }
}
