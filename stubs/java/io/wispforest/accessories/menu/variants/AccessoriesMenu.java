// Stand-in for Accessories' menu: the slots of the entity it shows.
package io.wispforest.accessories.menu.variants;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AccessoriesMenu extends AbstractContainerMenu {
    private final LivingEntity target;

    public AccessoriesMenu(LivingEntity target, List<Slot> slots) {
        this.target = target;
        this.slots.addAll(slots);
    }

    public LivingEntity targetEntityDefaulted() { return target; }
}
