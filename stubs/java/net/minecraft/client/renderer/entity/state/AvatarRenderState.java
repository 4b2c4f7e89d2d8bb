// Stand-in for Minecraft's AvatarRenderState: how a player is drawn this frame.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends HumanoidRenderState {
}
