// Stand-in for Minecraft's AbstractContainerScreen: a menu's slots at leftPos, topPos; it records the input it handles itself.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected int leftPos;
    protected int topPos;
    public final List<String> handled = new ArrayList<>();

    protected AbstractContainerScreen(T menu, int leftPos, int topPos) {
        this.menu = menu;
        this.leftPos = leftPos;
        this.topPos = topPos;
    }

    public T getMenu() {
        return menu;
    }

    private @Nullable Slot getHoveredSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos - slot.x;
            double y = mouseY - topPos - slot.y;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        menu.slots.forEach(slot -> renderSlot(graphics, slot));
        renderTooltip(graphics, mouseX, mouseY);
    }

    protected void renderSlot(GuiGraphics graphics, Slot slot) {
        graphics.drawn.add("slot " + slot.x + "," + slot.y + " " + slot.getItem());
    }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        var slot = getHoveredSlot(mouseX, mouseY);
        if (slot != null && slot.hasItem()) {
            graphics.setTooltipForNextFrame(Minecraft.getInstance().font,
                    List.of(Component.literal(slot.getItem().toString())), mouseX, mouseY);
        }
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        handled.add("click " + event.button());
        return true;
    }

    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        handled.add("drag " + event.button());
        return true;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        handled.add("release " + event.button());
        return true;
    }
}
