// Stand-in for Accessories' menu: the slots of the entity it shows.
package io.wispforest.accessories.menu.variants;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AccessoriesMenu extends AbstractContainerMenu {
    private final LivingEntity target;

    public AccessoriesMenu(LivingEntity target, Slot... slots) {
        this.target = target;
        for (Slot slot : slots) addSlot(slot);
    }

    public LivingEntity targetEntityDefaulted() {
        return target;
    }
}
