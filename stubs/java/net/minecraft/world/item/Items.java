// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import static net.minecraft.core.component.DataComponents.*;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;

public final class Items {
    public static final Item DIAMOND_HELMET = worn("diamond_helmet", EquipmentSlot.HEAD, "diamond");
    public static final Item DIAMOND_CHESTPLATE = worn("diamond_chestplate", EquipmentSlot.CHEST, "diamond");
    public static final Item DIAMOND_LEGGINGS = worn("diamond_leggings", EquipmentSlot.LEGS, "diamond");
    public static final Item DIAMOND_BOOTS = worn("diamond_boots", EquipmentSlot.FEET, "diamond");
    public static final Item ELYTRA = item("elytra", Map.of(GLIDER, true, EQUIPPABLE, equippable(EquipmentSlot.CHEST, "elytra")));
    public static final Item SHIELD = item("shield", Map.of(BLOCKS_ATTACKS, true));

    private static Item worn(String path, EquipmentSlot slot, String asset) {
        return item(path, Map.of(EQUIPPABLE, equippable(slot, asset)));
    }

    private static Equippable equippable(EquipmentSlot slot, String asset) {
        return new Equippable(slot, Optional.of(Identifier.fromNamespaceAndPath("minecraft", asset)));
    }

    private static Item item(String path, Map<DataComponentType<?>, Object> components) {
        // No item gets tags here, so is(tag) is always false for them, while the game puts items
        // such as diamond armor in tags.
        return new Item(Identifier.fromNamespaceAndPath("minecraft", path), components, Set.of());
    }
}
