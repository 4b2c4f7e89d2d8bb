// Stand-in for Minecraft's Language: a key "ns.rest" is looked up in assets/ns/lang/en_us.json on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Language {
    private static final Map<String, Map<String, String>> FILES = new HashMap<>();

    private Language() {
    }

    /** An unknown key shows as itself. */
    static String get(String key) {
        String namespace = key.substring(0, Math.max(0, key.indexOf('.')));
        return FILES.computeIfAbsent(namespace, Language::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        var file = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        return file == null ? Map.of() : new Gson().fromJson(new InputStreamReader(file, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType());
    }
}
