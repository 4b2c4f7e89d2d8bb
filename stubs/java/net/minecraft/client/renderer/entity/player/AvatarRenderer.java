// Stand-in for Minecraft's AvatarRenderer: it extracts a player's worn armor.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.player.Player;

public class AvatarRenderer {
    /**
     * Fills only the four armor slots; Minecraft's fills the whole state.
     */
    public void extractRenderState(Player player, AvatarRenderState state, float partialTick) {
        var worn = player.getInventory();
        state.feetEquipment = worn.getItem(36);
        state.legsEquipment = worn.getItem(37);
        state.chestEquipment = worn.getItem(38);
        state.headEquipment = worn.getItem(39);
    }
}
