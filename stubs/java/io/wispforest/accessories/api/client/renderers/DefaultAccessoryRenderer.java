// Stand-in for Accessories' default renderer: it draws any item that is there.
package io.wispforest.accessories.api.client.renderers;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.client.AccessoryRenderer;
import io.wispforest.accessories.api.slot.SlotPath;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class DefaultAccessoryRenderer implements AccessoryRenderer {
    public static final DefaultAccessoryRenderer INSTANCE = new DefaultAccessoryRenderer();

    @Override
    public boolean shouldRender(ItemStack stack, SlotPath path, AccessoriesCapability capability, LivingEntity entity,
            EntityRenderState state, boolean thirdPerson) {
        return !stack.isEmpty();
    }
}
