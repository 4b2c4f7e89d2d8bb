// Stand-in for Fabric Loader's Mixin global property service: a plain map.
package net.fabricmc.loader.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

@SuppressWarnings("unchecked")
public final class GlobalProperties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> map = new HashMap<>();

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public synchronized <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
    @Override public synchronized void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
    @Override public synchronized <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
    @Override public synchronized String getPropertyString(IPropertyKey key, String def) { return Objects.toString(map.get(key), def); }
}
