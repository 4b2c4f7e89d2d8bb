// Stand-in for Trinkets' TrinketInventory: one slot type's items, their cosmetic items and whether they show.
package eu.pb4.trinkets.api;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class TrinketInventory implements Container {
    private final ItemStack[] items;
    private final ItemStack[] cosmetic;
    public boolean visible = true;

    public TrinketInventory(int size) {
        items = new ItemStack[size];
        cosmetic = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
        Arrays.fill(cosmetic, ItemStack.EMPTY);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack getCosmeticItem(int slot) {
        return cosmetic[slot];
    }

    public void setCosmeticItem(int slot, ItemStack stack) {
        cosmetic[slot] = stack;
    }

    public boolean hasCosmeticItems() {
        return Arrays.stream(cosmetic).anyMatch(stack -> !stack.isEmpty());
    }
}
