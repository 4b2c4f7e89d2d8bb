// Stand-in for Minecraft's HumanoidArmorLayer: it submits each armor piece but wings.
package net.minecraft.client.renderer.entity.layers;

import static net.minecraft.world.entity.EquipmentSlot.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer {
    public void submit(PoseStack poses, SubmitNodeCollector collector, int light, HumanoidRenderState state, float yRot, float xRot) {
        renderArmorPiece(poses, collector, state.headEquipment, HEAD, light, state);
        renderArmorPiece(poses, collector, state.chestEquipment, CHEST, light, state);
        renderArmorPiece(poses, collector, state.legsEquipment, LEGS, light, state);
        renderArmorPiece(poses, collector, state.feetEquipment, FEET, light, state);
    }

    private void renderArmorPiece(PoseStack poses, SubmitNodeCollector collector, ItemStack stack, EquipmentSlot slot, int light, HumanoidRenderState state) {
        // Any non-empty stack counts here; Minecraft draws only a stack whose equippable component
        // names this slot.
        if (!stack.isEmpty() && !stack.has(DataComponents.GLIDER)) collector.submit(stack.toString());
    }
}
