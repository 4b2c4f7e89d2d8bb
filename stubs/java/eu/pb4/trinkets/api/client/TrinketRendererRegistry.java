// Stand-in for Trinkets' TrinketRendererRegistry: the items that have a renderer.
package eu.pb4.trinkets.api.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;

public final class TrinketRendererRegistry {
    private static final Set<Item> RENDERED = new HashSet<>();

    private TrinketRendererRegistry() {
    }

    public static void registerRenderer(Item item) {
        RENDERED.add(item);
    }

    public static boolean hasRenderer(Item item) {
        return RENDERED.contains(item);
    }
}
