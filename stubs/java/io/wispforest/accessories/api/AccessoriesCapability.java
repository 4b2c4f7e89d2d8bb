// Stand-in for Accessories' per-entity capability.
package io.wispforest.accessories.api;

import net.minecraft.world.entity.LivingEntity;

public record AccessoriesCapability(LivingEntity entity) {
    /**
     * Never null here, unlike Accessories' get, which can give null.
     */
    public static AccessoriesCapability get(LivingEntity entity) { return new AccessoriesCapability(entity); }
}
