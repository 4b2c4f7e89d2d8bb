/*
 * Checks which draws disappear when the server hides slots for a player: armor pieces and wings,
 * an idle off-hand shield, and gear from optional mods. Each check draws once with nothing hidden
 * and once with the given ids, then compares the two lists of recorded draws.
 */
package com.garmetec.gearvisibility.client;

import static com.garmetec.gearvisibility.VisibilitySlots.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.client.compat.AccessoriesCompat;
import com.garmetec.gearvisibility.client.compat.TrinketsCompat;
import com.warwa.elytraslot.client.EquippedElytraRender;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketInventory;
import eu.pb4.trinkets.api.TrinketSlotAccess;

import example.Example;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RenderTest {
    // Starting the game runs the mod's entrypoints, once per JVM.
    static final Object GAME = Example.SERVER;
    /**
     * JUnit makes a new instance for each test, so the player, view and necklace start fresh in
     * every test.
     */
    final Player player = new Player(UUID.randomUUID());
    final PlayerRenderState view = new PlayerRenderState();
    /**
     * Index 1 of a two-slot inventory, so its key is the trinkets id for that index rather than a
     * mod's own shared id.
     */
    final TrinketSlotAccess necklace = new TrinketSlotAccess(new SlotType("chest", "necklace"), 1, new TrinketInventory(2));

    // The server sends the player's hidden set, then the game draws the player.
    List<String> drawn(Identifier... hidden) {
        // Encoding and then receiving delivers the set to the client the way server traffic would,
        // before each draw.
        ClientPlayNetworking.receive(PayloadTypeRegistry.clientboundPlay().encode(new Appearance(player.getUUID(), Set.of(hidden))));
        return Example.draw(player, view, necklace, true);
    }

    /**
     * Draws first with nothing hidden, then removes everything still drawn with the given ids
     * hidden. What remains is exactly what hiding removed, in the order of the first draw.
     */
    void assertHides(List<String> gone, Identifier... hidden) {
        var all = new ArrayList<>(drawn());
        all.removeAll(drawn(hidden));
        assertEquals(gone, all);
    }

    @Test
    void hidesArmorAndWings() {
        var worn = player.getInventory();
        worn.setItem(37, new ItemStack(Items.DIAMOND_LEGGINGS));
        // The elytra in the chest slot is hidden through ELYTRA, while the leggings, whose id is
        // not hidden, must stay.
        worn.setItem(38, new ItemStack(Items.ELYTRA));
        worn.setItem(39, new ItemStack(Items.DIAMOND_HELMET));
        assertHides(List.of("minecraft:diamond_helmet", "wings"), HEAD, ELYTRA);
    }

    @Test
    void hidesIdleOffhandShield() {
        player.getInventory().setItem(0, new ItemStack(Items.SHIELD));
        // The shield in slot 0 is expected to stay drawn; only the off-hand shield draws
        // disappear.
        player.getInventory().setItem(Inventory.SLOT_OFFHAND, new ItemStack(Items.SHIELD));
        assertHides(List.of("held LEFT minecraft:shield", "first person OFF_HAND minecraft:shield"), SHIELD);
        // With the off hand in use, hidesIdleShield returns false, so hiding SHIELD then removes
        // nothing.
        view.avatarRenderState.isUsingItem = true;
        view.avatarRenderState.useItemHand = InteractionHand.OFF_HAND;
        assertHides(List.of(), SHIELD);
    }

    @Test
    void hidesModGear() {
        EquippedElytraRender.WORN.put(player.getUUID(), new ItemStack(Items.ELYTRA));
        necklace.inventory().setItem(1, new ItemStack(Items.SHIELD));
        // Each mod item is hidden by its own key. BANDOLIER and ELYTRA_SLOT are fixed ids, while
        // the trinket and accessory keys come from their compat helpers.
        assertHides(List.of("trinket 1", "accessory ring/0 minecraft:shield", "first person accessory ring/0 minecraft:shield",
            "bandolier", "elytra slot wings minecraft:elytra"), TrinketsCompat.key(necklace), AccessoriesCompat.key("ring", 0), BANDOLIER, ELYTRA_SLOT);
    }
}
