// Stand-in for Accessories' renderer registry: an item's own renderer, else the default one.
package io.wispforest.accessories.api.client;

import io.wispforest.accessories.api.client.renderers.DefaultAccessoryRenderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class AccessoriesRendererRegistry {
    public static final Map<Item, AccessoryRenderer> RENDERERS = new HashMap<>();

    public static AccessoryRenderer getRenderer(ItemStack stack) {
        return RENDERERS.getOrDefault(stack.getItem(), DefaultAccessoryRenderer.INSTANCE);
    }
}
