// Stand-in for Elytra Slot's wings renderer: the wings worn in the dedicated slot are drawn on the player.
package com.warwa.elytraslot.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class EquippedElytraRender {
    public static final Map<UUID, ItemStack> WORN = new HashMap<>();

    private EquippedElytraRender() {
    }

    public static ItemStack resolve(Player player) {
        return WORN.getOrDefault(player.getUUID(), ItemStack.EMPTY);
    }

    public static void submit(Player player, SubmitNodeCollector collector) {
        var wings = resolve(player);
        if (!wings.isEmpty()) collector.submit("elytra slot wings " + wings);
    }
}
