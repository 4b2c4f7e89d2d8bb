/*
 * Hooks every container screen so that its tooltip and slot drawing reach InventoryVisibility. The
 * screen is passed as this through an Object cast, because the mixin class is not itself a subtype
 * of its target.
 */
package com.garmetec.gearvisibility.client.mixin;

import com.garmetec.gearvisibility.client.InventoryVisibility;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
abstract class InventoryRenderMixin {
    /**
     * At HEAD the action is set before the screen builds its tooltip, so the hovered control's
     * line is ready when the tooltip is gathered.
     */
    @Inject(method = "renderTooltip", at = @At("HEAD"))
    private void gearVisibility$tooltip(GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo ci) {
        InventoryVisibility.tooltip((AbstractContainerScreen<?>) (Object) this, graphics, mouseX, mouseY);
    }

    /**
     * At TAIL the mark is drawn after everything renderSlot draws, so it lies on top of the item.
     */
    @Inject(method = "renderSlot", at = @At("TAIL"))
    private void gearVisibility$mark(GuiGraphics graphics, Slot slot, CallbackInfo ci) {
        InventoryVisibility.mark((AbstractContainerScreen<?>) (Object) this, graphics, slot);
    }
}
