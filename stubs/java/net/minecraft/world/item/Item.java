// Stand-in for Minecraft's Item: its registry id, its default components and its tags.
package net.minecraft.world.item;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Item {
    public final Identifier id;
    final Map<DataComponentType<?>, Object> components;
    final Set<TagKey<Item>> tags;

    public Item(Identifier id, Map<DataComponentType<?>, Object> components, Set<TagKey<Item>> tags) {
        this.id = id;
        this.components = components;
        this.tags = tags;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
