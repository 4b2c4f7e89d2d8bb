// Stand-in for Minecraft's GuiGraphics: it records what it draws, as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Fixed at 320 here; Minecraft returns the scaled window width.
     */
    public int guiWidth() { return 320; }

    /**
     * Records only x0,y0; the colour is ignored.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) { drawn.add("mark " + x0 + "," + y0); }

    public void setTooltipForNextFrame(Font font, List<Component> lines, int mouseX, int mouseY) {
        renderTooltipInternal(font, lines.stream().map(line -> ClientTooltipComponent.create(
                new FormattedCharSequence(line.getString()))).toList(), mouseX, mouseY, null);
    }

    private void renderTooltipInternal(Font font, List<ClientTooltipComponent> lines, int mouseX, int mouseY,
            ClientTooltipPositioner positioner) {
        lines.forEach(line -> drawn.add("tooltip " + line.text().text()));
    }
}
