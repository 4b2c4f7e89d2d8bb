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
    public void submit(PoseStack poses, SubmitNodeCollector collector, LivingEntityRenderState state,
            Map<SlotPath, AccessoryRenderState> accessories) {
        // Named as the game's compiler names the lambda bodies the real layer calls per accessory.
        for (var entry : accessories.entrySet()) {
            lambda$submit$0(null, true, false, null, poses, state, collector, entry.getKey(), entry.getValue());
        }
    }

    public static void submitFirstPerson(PoseStack poses, AvatarRenderState state, HumanoidModel<?> model,
            SubmitNodeCollector collector, Map<SlotPath, AccessoryRenderState> accessories) {
        for (var entry : accessories.entrySet()) {
            lambda$submitFirstPerson$0(poses, state, model, collector, entry.getKey(), entry.getValue());
        }
    }

    private void lambda$submit$0(SlotPath selected, boolean unhovered, boolean preview, Object options, PoseStack poses,
            LivingEntityRenderState state, SubmitNodeCollector collector, SlotPath path, AccessoryRenderState accessory) {
        collector.submit("accessory " + path.slotName() + "/" + path.index() + " " + accessory.stack());
    }

    private static void lambda$submitFirstPerson$0(PoseStack poses, AvatarRenderState state, HumanoidModel<?> model,
            SubmitNodeCollector collector, SlotPath path, AccessoryRenderState accessory) {
        collector.submit("first person accessory " + path.slotName() + "/" + path.index() + " " + accessory.stack());
    }
}
