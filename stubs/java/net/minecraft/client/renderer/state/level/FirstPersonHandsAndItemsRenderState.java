// Stand-in for Minecraft's FirstPersonHandsAndItemsRenderState.
package net.minecraft.client.renderer.state.level;

public class FirstPersonHandsAndItemsRenderState {
}
