/*
 * Gives each GuiGraphics a slot for one action hint plus the mouse position it was stored at, and
 * on each tooltip render appends that hint's text below the tooltip lines. The hint must be stored
 * before the tooltip is drawn. renderTooltipInternal takes it only when the drawing mouse position
 * matches the stored one, and taking it clears it, so a hint is shown for one draw.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.client.VisibilityTooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Stores the slot action hint and appends it to the tooltip lines before the
 * tooltip is drawn.
 */
@Mixin(GuiGraphics.class)
abstract class GuiGraphicsTooltipMixin implements VisibilityTooltip {
    @Unique
    @Nullable
    private Component gearVisibility$action;
    @Unique
    private int gearVisibility$mouseX;
    @Unique
    private int gearVisibility$mouseY;

    @Override
    public void gearVisibility$setAction(@Nullable Component action, int mouseX, int mouseY) {
        this.gearVisibility$action = action;
        this.gearVisibility$mouseX = mouseX;
        this.gearVisibility$mouseY = mouseY;
    }

    /** One-shot: the stored action is cleared once taken at its mouse position. */
    @Override
    @Nullable
    public Component gearVisibility$takeAction(int mouseX, int mouseY) {
        // A mismatch returns null but leaves the stored action in place: stored at (100, 50) and
        // asked at (101, 50) gives null and keeps it.
        if (mouseX != gearVisibility$mouseX || mouseY != gearVisibility$mouseY) {
            return null;
        }
        Component action = gearVisibility$action;
        gearVisibility$action = null;
        return action;
    }

    /**
     * Appends the stored action, wrapped to the screen width, below the
     * tooltip's own lines.
     */
    @ModifyVariable(method = "renderTooltipInternal", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private List<ClientTooltipComponent> gearVisibility$addAction(
        List<ClientTooltipComponent> lines,
        Font font,
        List<ClientTooltipComponent> original,
        int mouseX,
        int mouseY,
        ClientTooltipPositioner positioner) {
        // An empty tooltip returns before the action is taken, so a hint stored for it stays
        // stored.
        if (lines.isEmpty()) {
            return lines;
        }
        Component action = gearVisibility$takeAction(mouseX, mouseY);
        if (action == null) {
            return lines;
        }
        // The lines are copied into a new list, so the list passed in is left unchanged.
        List<ClientTooltipComponent> combined = new ArrayList<>(lines);
        // The cast through Object lets the mixin class call GuiGraphics methods on itself.
        int width = ((GuiGraphics) (Object) this).guiWidth();
        // The wrap width is the GUI width minus 20, but never under 40: a 300-wide GUI wraps at
        // 280, and a 50-wide GUI wraps at 40 rather than 30.
        for (FormattedCharSequence line : font.split(action, Math.max(40, width - 20))) {
            combined.add(ClientTooltipComponent.create(line));
        }
        return combined;
    }
}
