// Stand-in for Minecraft's Component: a text, literal or translated through the loaded language files.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String key, Object[] args, boolean literal) {
    public static Component literal(String text) {
        return new Component(text, new Object[0], true);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, false);
    }

    /** The text as shown: a translation's %s are filled with the arguments' own text. */
    public String getString() {
        if (literal) return key;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        return String.format(Language.get(key), shown);
    }
}
