package com.garmetec.gearvisibility.client;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/**
 * Carries "what right-clicking this slot does" from where the slot's tooltip is
 * gathered to where the tooltip is drawn. The action is keyed to the mouse
 * position, so a stale action is ignored at draw time.
 */
public interface VisibilityTooltip {
    /**
     * Passing null clears the action. The position recorded here must match exactly for takeAction
     * to return it.
     */
    void gearVisibility$setAction(@Nullable Component action, int mouseX, int mouseY);

    @Nullable
    Component gearVisibility$takeAction(int mouseX, int mouseY);
}
