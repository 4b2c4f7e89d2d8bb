/*
 * Drives a real InventoryScreen for the player Example.local creates. Right-clicking the helmet
 * toggles HEAD, sends the new set to a tracking viewer, and hides the gesture from the screen.
 * Rendering shows the action line and, while HEAD is hidden, the corner mark. A resolver
 * registered through GearVisibilityApi makes a hotbar slot toggle. Each test reads the hidden
 * state first and asserts its inverse, so it holds whatever state earlier tests left.
 */
package com.garmetec.gearvisibility.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_RIGHT;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.VisibilitySlots;
import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import example.Example;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class InventoryTest {
    /**
     * UUID of the local player Example.local creates; hidden reads this player's set.
     */
    private static final UUID A = Example.local(UUID.randomUUID()).getUUID();
    /** The helmet slot and the first hotbar slot of the inventory screen. */
    private static final MouseButtonEvent HELMET = new MouseButtonEvent(109, 59, GLFW_MOUSE_BUTTON_RIGHT);
    private static final MouseButtonEvent HOTBAR = new MouseButtonEvent(109, 193, GLFW_MOUSE_BUTTON_RIGHT);

    private static InventoryScreen screen() {
        var player = Minecraft.getInstance().player;
        // Inventory index 39 holds the helmet, as in RenderTest. The slot must be filled because
        // InventoryVisibility gives empty slots no control.
        player.getInventory().setItem(39, new ItemStack(Items.DIAMOND_HELMET));
        return new InventoryScreen(player);
    }

    private static boolean hidden(Identifier slot) {
        return GearVisibilityClient.hiddenSlots(A).contains(slot);
    }

    @Test
    void rightClickOnArmorTogglesPublishesAndSwallowsTheGesture() {
        var inbox = new ArrayList<byte[]>();
        // The viewer tracks player A, so the toggle's Appearance lands in inbox.
        Example.SERVER.startTracking(Example.SERVER.getPlayers().stream()
                .filter(player -> player.getUUID().equals(A)).findFirst().orElseThrow(), Example.remote(inbox));
        var screen = screen();
        boolean wasHidden = hidden(VisibilitySlots.HEAD);
        // Press, drag and the first release all report handled while screen.handled stays empty,
        // so the whole gesture is kept from the screen.
        assertTrue(screen.mouseClicked(HELMET, false));
        assertTrue(screen.mouseDragged(HELMET, 1, 1));
        assertTrue(screen.mouseReleased(HELMET));
        assertEquals(List.of(), screen.handled);
        // A second release is passed on and shows up as release 1.
        screen.mouseReleased(HELMET);
        assertEquals(List.of("release 1"), screen.handled);
        assertEquals(!wasHidden, hidden(VisibilitySlots.HEAD));
        // The last payload in the inbox must carry the new state.
        var sent = (Appearance) PayloadTypeRegistry.clientboundPlay().decode(inbox.get(inbox.size() - 1));
        assertEquals(!wasHidden, sent.hidden().contains(VisibilitySlots.HEAD));
    }

    @Test
    void tooltipGetsTheActionLineAndAHiddenSlotItsMark() {
        var screen = screen();
        for (int click = 0; click < 2; click++) {
            var graphics = new GuiGraphics();
            // The mouse is placed at the helmet slot, the same position as HELMET.
            screen.render(graphics, 109, 59, 0);
            boolean hidden = hidden(VisibilitySlots.HEAD);
            assertTrue(graphics.drawn.contains("tooltip Right-click: " + (hidden
                    ? "show Helmet to" : "hide Helmet from") + " other players"));
            // mark 20,8 is the recorded fill position for the helmet slot, and it must appear only
            // while HEAD is hidden.
            assertEquals(hidden, graphics.drawn.contains("mark 20,8"));
            // The click flips the state, so the second pass checks the opposite case.
            screen.mouseClicked(HELMET, false);
        }
    }

    @Test
    void aRegisteredResolversSlotToggles() {
        var id = Identifier.fromNamespaceAndPath("example", "hotbar_0");
        // The resolver claims inventory slot 0 on any screen.
        GearVisibilityApi.registerSlots((screen, slot, player) -> slot.container == player.getInventory()
                && slot.getContainerSlot() == 0 ? new GearVisibilityApi.SlotControl(id, Component.literal("Hotbar")) : null);
        var screen = screen();
        // A shield in slot 0 gets no built-in control, since only the off hand counts, so the
        // toggle can only come from the resolver.
        Minecraft.getInstance().player.getInventory().setItem(0, new ItemStack(Items.SHIELD));
        boolean wasHidden = hidden(id);
        assertTrue(screen.mouseClicked(HOTBAR, false));
        assertEquals(!wasHidden, hidden(id));
    }
}
