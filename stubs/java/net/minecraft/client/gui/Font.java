// Stand-in for Minecraft's Font: every text is one line.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public List<FormattedCharSequence> split(Component text, int width) {
        // The width is ignored, unlike Minecraft, which wraps to it.
        return List.of(new FormattedCharSequence(text.getString()));
    }
}
