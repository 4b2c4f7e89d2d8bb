// Stand-in for Accessories' container of one slot type: the accessories, their cosmetic items and which of them render.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotPath;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class AccessoriesContainer {
    private final String slotName;
    private final Items accessories;
    private final Items cosmetic;
    private final boolean[] hidden;

    public AccessoriesContainer(String slotName, int size) {
        this.slotName = slotName;
        accessories = new Items(size);
        cosmetic = new Items(size);
        hidden = new boolean[size];
    }

    public Container getAccessories() {
        return accessories;
    }

    public Container getCosmeticAccessories() {
        return cosmetic;
    }

    public boolean shouldRender(int index) {
        return !hidden[index];
    }

    public SlotPath createPath(int index) {
        return new SlotPath(slotName, index);
    }

    private static final class Items implements Container {
        private final ItemStack[] stacks;

        Items(int size) {
            stacks = new ItemStack[size];
            Arrays.fill(stacks, ItemStack.EMPTY);
        }

        @Override
        public ItemStack getItem(int slot) {
            return stacks[slot];
        }

        @Override
        public void setItem(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }
    }
}
