/*
 * Pins the exact ids that the compat key helpers return for trinket and accessory slots, including
 * the special cases that map onto fixed VisibilitySlots ids.
 */
package com.garmetec.gearvisibility.client.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.garmetec.gearvisibility.VisibilitySlots;

import eu.pb4.trinkets.api.SlotType;
import eu.pb4.trinkets.api.TrinketInventory;
import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class SlotKeysTest {
    private static Identifier trinket(String name, int index) {
        // Every slot here is in the chest group of a two-slot inventory, so only the name and the
        // index vary.
        return TrinketsCompat.key(new TrinketSlotAccess(new SlotType("chest", name), index, new TrinketInventory(2)));
    }

    @Test
    void trinketAndAccessoryKeys() {
        assertEquals(Identifier.fromNamespaceAndPath("trinkets", "slot/chest/necklace/1"), trinket("necklace", 1));
        // Only index 0 of the bandolier and wings slots shares its mod's own id.
        assertEquals(VisibilitySlots.BANDOLIER, trinket("potion_bandolier", 0));
        assertEquals(VisibilitySlots.ELYTRA_SLOT, trinket("elytra", 0));
        // Index 1 of the elytra slot falls back to the generic trinkets path.
        assertEquals(Identifier.fromNamespaceAndPath("trinkets", "slot/chest/elytra/1"), trinket("elytra", 1));
        assertEquals(Identifier.fromNamespaceAndPath("accessories", "slot/ring/0"), AccessoriesCompat.key("ring", 0));
        // A slot name with upper-case letters gets an encoded_slot path instead of slot, and keeps
        // its index at the end.
        assertEquals(Identifier.fromNamespaceAndPath("accessories", "encoded_slot/52696e67/0"), AccessoriesCompat.key("Ring", 0));
    }
}
