// Stand-in for Minecraft's Component: a literal text, or a key translated through the en_us.json files.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public record Component(String key, Object[] args, boolean literal) {
    private static final Map<String, Map<Object, Object>> LANGUAGES = new HashMap<>();

    public static Component literal(String text) { return new Component(text, new Object[0], true); }

    public static Component translatable(String key, Object... args) { return new Component(key, args, false); }

    /** A key "ns.rest" is looked up in assets/ns/lang/en_us.json; an unknown key shows as itself. */
    public String getString() {
        if (literal) return key;
        // Only the en_us file is ever read, through the system class loader, where the game uses
        // the language the client has chosen.
        var language = LANGUAGES.computeIfAbsent(key.substring(0, Math.max(0, key.indexOf('.'))), namespace -> {
            var file = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
            return file == null ? Map.<Object, Object>of() : new Gson().fromJson(new InputStreamReader(file), Map.class);
        });
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        return String.format(String.valueOf(language.getOrDefault(key, key)), shown);
    }
}
