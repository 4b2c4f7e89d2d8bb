// Stand-in for Minecraft's AbstractContainerScreen: a menu's slots at leftPos, topPos; it records the input it handles.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected int leftPos, topPos;
    public final List<String> handled = new ArrayList<>();

    protected AbstractContainerScreen(T menu, int leftPos, int topPos) {
        this.menu = menu;
        this.leftPos = leftPos;
        this.topPos = topPos;
    }

    public T getMenu() { return menu; }

    private Slot getHoveredSlot(double mouseX, double mouseY) {
        return menu.slots.stream().filter(slot -> mouseX - leftPos - slot.x >= -1 && mouseX - leftPos - slot.x < 17
                && mouseY - topPos - slot.y >= -1 && mouseY - topPos - slot.y < 17).findFirst().orElse(null);
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        menu.slots.forEach(slot -> renderSlot(graphics, slot));
        renderTooltip(graphics, mouseX, mouseY);
    }

    protected void renderSlot(GuiGraphics graphics, Slot slot) { graphics.drawn.add("slot " + slot.getItem()); }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        var slot = getHoveredSlot(mouseX, mouseY);
        // Unlike Minecraft, a carried stack does not hide the tooltip here.
        if (slot != null && slot.hasItem()) {
            graphics.setTooltipForNextFrame(Minecraft.getInstance().font,
                    List.of(Component.literal(slot.getItem().toString())), mouseX, mouseY);
        }
    }

    /**
     * Input is only recorded and always reported as handled; Minecraft's screen would pick up or
     * move items.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return handled.add("click " + event.button()); }

    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) { return handled.add("drag " + event.button()); }

    public boolean mouseReleased(MouseButtonEvent event) { return handled.add("release " + event.button()); }
}
