// Stand-in for Minecraft's Items: the items the mod and its runs name.
package net.minecraft.world.item;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;

public final class Items {
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", EquipmentSlot.HEAD, "diamond");
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", EquipmentSlot.CHEST, "diamond");
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", EquipmentSlot.LEGS, "diamond");
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", EquipmentSlot.FEET, "diamond");
    public static final Item ELYTRA = new Item(Identifier.fromNamespaceAndPath("minecraft", "elytra"), Map.of(
            DataComponents.GLIDER, true, DataComponents.EQUIPPABLE, equippable(EquipmentSlot.CHEST, "elytra")), Set.of());
    public static final Item SHIELD = new Item(Identifier.fromNamespaceAndPath("minecraft", "shield"),
            Map.of(DataComponents.BLOCKS_ATTACKS, true), Set.of());

    private Items() {
    }

    private static Item armor(String path, EquipmentSlot slot, String asset) {
        return new Item(Identifier.fromNamespaceAndPath("minecraft", path),
                Map.of(DataComponents.EQUIPPABLE, equippable(slot, asset)), Set.of());
    }

    private static Equippable equippable(EquipmentSlot slot, String asset) {
        return new Equippable(slot, Optional.of(Identifier.fromNamespaceAndPath("minecraft", asset)));
    }
}
