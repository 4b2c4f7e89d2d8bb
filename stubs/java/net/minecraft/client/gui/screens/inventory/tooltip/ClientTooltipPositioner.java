// Stand-in for Minecraft's ClientTooltipPositioner.
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipPositioner {}
