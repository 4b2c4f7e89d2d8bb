package com.garmetec.gearvisibility.client;

import static com.garmetec.gearvisibility.VisibilitySlots.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garmetec.gearvisibility.VisibilityPayloads.Appearance;
import com.garmetec.gearvisibility.client.compat.*;
import com.warwa.elytraslot.client.*;
import potionbandolier.client.*;
import eu.pb4.trinkets.api.*;
import eu.pb4.trinkets.api.client.*;
import example.Example;
import io.wispforest.accessories.api.client.*;
import io.wispforest.accessories.api.slot.SlotPath;
import io.wispforest.accessories.client.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class RenderTest {
    // Starting the game runs the mod's entrypoints, once per JVM.
    static final Object GAME = Example.SERVER;
    final Player player = new Player(UUID.randomUUID());
    final PlayerRenderState view = new PlayerRenderState();
    final TrinketSlotAccess necklace = new TrinketSlotAccess(new SlotType("chest", "necklace"), 1, new TrinketInventory(2));

    // The server sends the player's hidden set, then the player is extracted and its gear drawn.
    List<String> drawn(Identifier... hidden) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.clientboundPlay().encode(new Appearance(player.getUUID(), Set.of(hidden))));
        var state = view.avatarRenderState;
        new AvatarRenderer().extractRenderState(player, state, 0);
        var out = new SubmitNodeCollector();
        new HumanoidArmorLayer().submit(null, out, 0, state, 0, 0);
        new WingsLayer().submit(null, out, 0, state, 0, 0);
        var shield = new ItemStack(Items.SHIELD);
        for (var hand : InteractionHand.values()) {
            new ItemInHandLayer().submitArmWithItem(state, null, shield, HumanoidArm.values()[1 - hand.ordinal()], null, out, 0);
            new FirstPersonHandsAndItemsRenderer().submitArmWithItem(view, null, 0, 0, hand, 0, shield, 0, null, out, 0);
        }
        new TrinketRenderLayer().submitTrinket(out, state, necklace);
        var ring = Map.of(new SlotPath("ring", 1), new AccessoryRenderState(shield));
        new AccessoriesRenderLayer().submit(null, out, state, ring);
        AccessoriesRenderLayer.submitFirstPerson(null, state, null, out, ring);
        new BandolierLayer().submit(out, state);
        EquippedElytraRender.submit(player, out);
        return out.submitted;
    }

    void assertHides(List<String> gone, Identifier... hidden) {
        var all = new ArrayList<>(drawn());
        all.removeAll(drawn(hidden));
        assertEquals(gone, all);
    }

    @Test
    void hidesArmorAndWings() {
        var worn = player.getInventory();
        worn.setItem(37, new ItemStack(Items.DIAMOND_LEGGINGS));
        worn.setItem(38, new ItemStack(Items.ELYTRA));
        worn.setItem(39, new ItemStack(Items.DIAMOND_HELMET));
        assertHides(List.of("minecraft:diamond_helmet", "wings"), HEAD, ELYTRA);
    }

    @Test
    void hidesIdleOffhandShield() {
        assertHides(List.of("held LEFT minecraft:shield", "first person OFF_HAND minecraft:shield"), SHIELD);
        view.avatarRenderState.isUsingItem = true;
        view.avatarRenderState.useItemHand = InteractionHand.OFF_HAND;
        assertHides(List.of(), SHIELD);
    }

    @Test
    void hidesModGear() {
        EquippedElytraRender.WORN.put(player.getUUID(), new ItemStack(Items.ELYTRA));
        assertHides(List.of("trinket 1", "accessory ring/1 minecraft:shield", "first person accessory ring/1 minecraft:shield",
            "bandolier", "elytra slot wings minecraft:elytra"), TrinketsCompat.key(necklace), AccessoriesCompat.key("ring", 1), BANDOLIER, ELYTRA_SLOT);
    }
}
