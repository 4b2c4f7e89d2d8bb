// Stand-in for Minecraft's Equippable component.
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Optional<Identifier> assetId) {}
