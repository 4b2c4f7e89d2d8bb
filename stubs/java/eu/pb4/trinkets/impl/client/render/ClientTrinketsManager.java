// Stand-in for Trinkets' data-driven renderers: none are loaded.
package eu.pb4.trinkets.impl.client.render;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class ClientTrinketsManager {
    public static final ClientTrinketsManager INSTANCE = new ClientTrinketsManager();

    public List<Object> getResolved(ItemStack stack) { return List.of(); }
}
