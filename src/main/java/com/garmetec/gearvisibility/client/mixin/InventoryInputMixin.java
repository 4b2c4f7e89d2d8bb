/*
 * Sends container-screen clicks to InventoryVisibility first. When it consumes a click, the mixin
 * marks the press and swallows the following right-button drag and release events, so the screen
 * does not receive the rest of that gesture. The press flag is kept separately for each screen
 * instance.
 */
package com.garmetec.gearvisibility.client.mixin;

import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_RIGHT;

import com.garmetec.gearvisibility.client.InventoryVisibility;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
abstract class InventoryInputMixin {
    @Unique
    private boolean gearVisibility$pressed;

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$click(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> ci) {
        // The cast through Object is needed because the mixin class is not a subtype of the screen
        // at compile time.
        if (InventoryVisibility.click((AbstractContainerScreen<?>) (Object) this, event.x(), event.y(), event.button())) {
            gearVisibility$pressed = true;
            // Setting a return value cancels the screen's own click handling and reports the event
            // as handled.
            ci.setReturnValue(true);
        }
    }

    @Inject(method = "mouseDragged", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$drag(MouseButtonEvent event, double dx, double dy, CallbackInfoReturnable<Boolean> ci) {
        // While the flag is set, only right-button drags are swallowed, and other buttons reach
        // the screen.
        if (gearVisibility$pressed && event.button() == GLFW_MOUSE_BUTTON_RIGHT) ci.setReturnValue(true);
    }

    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    private void gearVisibility$release(MouseButtonEvent event, CallbackInfoReturnable<Boolean> ci) {
        // The release clears the flag and is itself swallowed, which ends the consumed gesture.
        if (gearVisibility$pressed && event.button() == GLFW_MOUSE_BUTTON_RIGHT) {
            gearVisibility$pressed = false;
            ci.setReturnValue(true);
        }
    }
}
