// Stand-in for Minecraft's ItemInHandLayer: it submits the item held in an arm.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer {
    public void submitArmWithItem(ArmedEntityRenderState state, ItemStackRenderState item, ItemStack stack,
            HumanoidArm arm, PoseStack poses, SubmitNodeCollector collector, int light) {
        // Ignores poses, light and both render states, recording a text label where Minecraft
        // submits the item model.
        if (!stack.isEmpty()) collector.submit("held " + arm + " " + stack);
    }
}
