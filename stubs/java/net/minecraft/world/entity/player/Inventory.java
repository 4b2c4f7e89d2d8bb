// Stand-in for Minecraft's Inventory: 36 main slots, armor at 36 to 39 (feet to head), the off hand at 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;

public class Inventory extends Container {
    public static final int SLOT_OFFHAND = 40;

    public Inventory() { super(41); }
}
