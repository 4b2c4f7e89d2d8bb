// Stand-in for Minecraft's LivingEntityRenderState: whether an item is in use, and in which hand.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.InteractionHand;

public class LivingEntityRenderState extends EntityRenderState {
    public boolean isUsingItem;
    public InteractionHand useItemHand = InteractionHand.MAIN_HAND;
}
