// Stand-in for Trinkets' TrinketSlotAccess: one numbered slot of a slot type.
package eu.pb4.trinkets.api;

public record TrinketSlotAccess(SlotType slotType, int index, TrinketInventory inventory) {
    public boolean isVisible() { return inventory.visible; }
}
