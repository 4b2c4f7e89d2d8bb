// Stand-in for Minecraft's first-person renderer: it submits the item held in a hand.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class FirstPersonHandsAndItemsRenderer {
    public void submitArmWithItem(PlayerRenderState player, FirstPersonHandsAndItemsRenderState hands, float tick,
            float pitch, InteractionHand hand, float swing, ItemStack stack, float equip, PoseStack poses,
            SubmitNodeCollector collector, int light) {
        // An empty hand submits nothing here, while Minecraft can still draw the bare arm.
        if (!stack.isEmpty()) collector.submit("first person " + hand + " " + stack);
    }
}
