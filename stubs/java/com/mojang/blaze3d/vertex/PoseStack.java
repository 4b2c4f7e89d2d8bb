// Stand-in for Minecraft's PoseStack: the transforms are not modelled.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
