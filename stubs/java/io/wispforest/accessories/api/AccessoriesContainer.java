// Stand-in for Accessories' container of one slot type: the accessories, their cosmetic items and which render.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotPath;

import net.minecraft.world.Container;

public class AccessoriesContainer {
    private final String slotName;
    public final Container accessories, cosmetic;
    public final boolean[] hidden;

    public AccessoriesContainer(String slotName, int size) {
        this.slotName = slotName;
        accessories = new Container(size);
        cosmetic = new Container(size);
        hidden = new boolean[size];
    }

    public Container getCosmeticAccessories() { return cosmetic; }

    public boolean shouldRender(int index) { return !hidden[index]; }

    public SlotPath createPath(int index) { return new SlotPath(slotName, index); }
}
