// Stand-in for Accessories' render layer: it submits each accessory of the drawn entity, in third and first person.
package io.wispforest.accessories.client;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoryRenderState;
import io.wispforest.accessories.api.slot.SlotPath;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class AccessoriesRenderLayer {
    // Each accessory is drawn in a lambda, which the compiler names and numbers across the class.
    public void submit(PoseStack poses, SubmitNodeCollector collector, LivingEntityRenderState state,
            Map<SlotPath, AccessoryRenderState> accessories) {
        SlotPath selected = null;
        boolean unhovered = true, preview = false;
        Object options = null;
        accessories.forEach((path, accessory) -> draw(selected, unhovered, preview, options, poses, state, collector, path, accessory));
    }

    public static void submitFirstPerson(PoseStack poses, AvatarRenderState state, HumanoidModel<?> model,
            SubmitNodeCollector collector, Map<SlotPath, AccessoryRenderState> accessories) {
        accessories.forEach((path, accessory) -> drawArm(poses, state, model, collector, path, accessory));
    }

    private void draw(SlotPath selected, boolean unhovered, boolean preview, Object options, PoseStack poses,
            LivingEntityRenderState state, SubmitNodeCollector collector, SlotPath path, AccessoryRenderState accessory) {
        // Records a line of text instead of drawing, where Accessories' layer renders the
        // accessory.
        collector.submit("accessory " + path.slotName() + "/" + path.index() + " " + accessory.stack());
    }

    private static void drawArm(PoseStack poses, AvatarRenderState state, HumanoidModel<?> model,
            SubmitNodeCollector collector, SlotPath path, AccessoryRenderState accessory) {
        // Likewise in first person: text only, nothing drawn on the arm.
        collector.submit("first person accessory " + path.slotName() + "/" + path.index() + " " + accessory.stack());
    }
}
