// Stand-in for Minecraft's PlayerRenderState: the first-person view of the local player.
package net.minecraft.client.renderer.state.level;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerRenderState {
    public final AvatarRenderState avatarRenderState = new AvatarRenderState();
}
