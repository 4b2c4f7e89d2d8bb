// Stand-in for Accessories' AccessoryRenderer.
package io.wispforest.accessories.api.client;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.slot.SlotPath;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface AccessoryRenderer {
    default boolean isEmpty() { return false; }

    default boolean shouldRender(ItemStack stack, SlotPath path, AccessoriesCapability capability, LivingEntity entity,
            EntityRenderState state, boolean thirdPerson) {
        return true;
    }
}
