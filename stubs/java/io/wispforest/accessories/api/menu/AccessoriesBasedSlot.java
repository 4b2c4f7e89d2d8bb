// Stand-in for Accessories' slot: one index of an entity's slot type, base or cosmetic.
package io.wispforest.accessories.api.menu;

import io.wispforest.accessories.api.AccessoriesContainer;
import io.wispforest.accessories.api.slot.SlotType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.Slot;

public class AccessoriesBasedSlot extends Slot {
    public final LivingEntity entity;
    private final AccessoriesContainer container;
    private final SlotType type;
    private final boolean cosmetic;

    public AccessoriesBasedSlot(LivingEntity entity, AccessoriesContainer container, SlotType type, boolean cosmetic,
            int index, int x, int y) {
        super(cosmetic ? container.cosmetic : container.accessories, index, x, y);
        this.entity = entity;
        this.container = container;
        this.type = type;
        this.cosmetic = cosmetic;
    }

    public AccessoriesContainer getContainer() { return container; }

    public boolean isCosmeticSlot() { return cosmetic; }

    public String slotName() { return type.name(); }

    public SlotType slotType() { return type; }
}
