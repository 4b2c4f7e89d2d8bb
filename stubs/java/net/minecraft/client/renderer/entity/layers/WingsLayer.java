// Stand-in for Minecraft's WingsLayer: it submits a glider worn in the chest slot.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;

public class WingsLayer {
    public void submit(PoseStack poses, SubmitNodeCollector collector, int light, HumanoidRenderState state, float yRot, float xRot) {
        if (state.chestEquipment.has(DataComponents.GLIDER)) collector.submit("wings");
    }
}
