// Stand-in for Minecraft's InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractRecipeBookScreen<InventoryMenu> {
    /**
     * Fixed at 100, 50; Minecraft centers the screen in init.
     */
    public InventoryScreen(Player player) { super(player.inventoryMenu, 100, 50); }
}
