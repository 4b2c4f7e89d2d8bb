// Stand-in for Minecraft's GuiGraphics: it records what it is asked to draw, as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final int width;

    public GuiGraphics(int width) {
        this.width = width;
    }

    public int guiWidth() {
        return width;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add("fill " + x0 + "," + y0 + " to " + x1 + "," + y1);
    }

    public void setTooltipForNextFrame(Font font, List<Component> lines, int mouseX, int mouseY) {
        var components = new ArrayList<ClientTooltipComponent>();
        lines.forEach(line -> components.add(ClientTooltipComponent.create(new FormattedCharSequence(line.getString()))));
        renderTooltipInternal(font, components, mouseX, mouseY, new ClientTooltipPositioner() {});
    }

    private void renderTooltipInternal(Font font, List<ClientTooltipComponent> lines, int mouseX, int mouseY,
            ClientTooltipPositioner positioner) {
        lines.forEach(line -> drawn.add("tooltip " + line.text().text()));
    }
}
