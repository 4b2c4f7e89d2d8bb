// Stand-in for Minecraft's ItemStack: one item, with the item's components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean isEmpty() { return item == null; }

    /**
     * The empty stack gives null here, where the game gives the air item.
     */
    public Item getItem() { return item; }

    public boolean is(Item other) { return item == other; }

    public boolean is(TagKey<Item> tag) { return item != null && item.tags().contains(tag); }

    public boolean has(DataComponentType<?> type) { return item != null && item.components().containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return item == null ? null : (T) item.components().get(type); }

    @Override
    public String toString() { return isEmpty() ? "empty" : item.toString(); }
}
