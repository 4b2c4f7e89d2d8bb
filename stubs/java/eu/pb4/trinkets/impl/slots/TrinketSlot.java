// Stand-in for Trinkets' slot: the base item, or in decorative mode the cosmetic one.
package eu.pb4.trinkets.impl.slots;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.Slot;

public class TrinketSlot extends Slot {
    private final TrinketSlotAccess access;
    private final LivingEntity owner;
    private final boolean decorative;

    public TrinketSlot(TrinketSlotAccess access, LivingEntity owner, boolean decorative, int x, int y) {
        super(decorative ? access.inventory().cosmetic : access.inventory(), access.index(), x, y);
        this.access = access;
        this.owner = owner;
        this.decorative = decorative;
    }

    public TrinketSlotAccess getAccess() { return access; }

    public LivingEntity getOwner() { return owner; }

    public boolean isDecorativeMode() { return decorative; }

    public SlotType getType() { return access.slotType(); }
}
