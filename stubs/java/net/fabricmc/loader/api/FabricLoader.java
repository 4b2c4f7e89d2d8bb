// Stand-in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();
    private final List<String> mixins = new ArrayList<>();
    private final Map<String, List<?>> entrypoints = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    // The first file of an id wins; the host takes the mixin configs of all.
                    mods.putIfAbsent(json.get("id").getAsString(), json);
                    if (json.has("mixins")) json.getAsJsonArray("mixins").forEach(c -> mixins.add(c.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public List<String> mixinConfigs() { return mixins; }
    /**
     * Only ids from fabric.mod.json files count here; Fabric Loader also reports built-in mods
     * such as minecraft and java.
     */
    public boolean isModLoaded(String id) { return mods.containsKey(id); }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id)).map(json -> () -> () -> json.get("version")::getAsString);
    }

    // Each class is created once; the list is cached per key.
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<?> list = entrypoints.get(key);
        if (list == null) {
            // Each entry must be a plain class name built by its no-argument constructor; Fabric
            // Loader also takes objects naming a language adapter, and field or method references.
            entrypoints.put(key, list = mods.values().stream().map(m -> m.getAsJsonObject("entrypoints"))
                .filter(e -> e != null && e.has(key)).flatMap(e -> e.getAsJsonArray(key).asList().stream())
                .map(name -> type.cast(create(name.getAsString()))).toList());
        }
        return (List<T>) list;
    }

    private static Object create(String name) {
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
