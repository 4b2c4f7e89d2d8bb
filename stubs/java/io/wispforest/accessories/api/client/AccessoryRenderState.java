// Stand-in for Accessories' AccessoryRenderState: the accessory to draw.
package io.wispforest.accessories.api.client;

import net.minecraft.world.item.ItemStack;

public record AccessoryRenderState(ItemStack stack) {
}
