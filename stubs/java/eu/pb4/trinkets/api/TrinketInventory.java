// Stand-in for Trinkets' TrinketInventory: one slot type's items, their cosmetic items and whether they show.
package eu.pb4.trinkets.api;

import java.util.stream.IntStream;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class TrinketInventory extends Container {
    public final Container cosmetic;
    public boolean visible = true;

    public TrinketInventory(int size) {
        super(size);
        cosmetic = new Container(size);
    }

    public ItemStack getCosmeticItem(int slot) { return cosmetic.getItem(slot); }

    public boolean hasCosmeticItems() {
        return IntStream.range(0, getContainerSize()).anyMatch(i -> !getCosmeticItem(i).isEmpty());
    }
}
