// Stand-in for Trinkets' inventory slot: a base slot, or in decorative mode the slot of the cosmetic item.
package eu.pb4.trinkets.impl.slots;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TrinketSlot extends Slot {
    private final TrinketSlotAccess access;
    private final LivingEntity owner;
    private final boolean decorativeMode;

    public TrinketSlot(TrinketSlotAccess access, LivingEntity owner, boolean decorativeMode, int x, int y) {
        super(access.inventory(), access.index(), x, y);
        this.access = access;
        this.owner = owner;
        this.decorativeMode = decorativeMode;
    }

    @Override
    public ItemStack getItem() {
        return decorativeMode ? access.inventory().getCosmeticItem(access.index()) : super.getItem();
    }

    public TrinketSlotAccess getAccess() {
        return access;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public boolean isDecorativeMode() {
        return decorativeMode;
    }

    public SlotType getType() {
        return access.slotType();
    }
}
