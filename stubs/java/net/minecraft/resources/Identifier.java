// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public Identifier {
        // This throws IllegalArgumentException, where the game throws its own exception type for a
        // bad namespace or path.
        if (!valid(namespace, false) || !valid(path, true)) throw new IllegalArgumentException(namespace + ":" + path);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** A missing namespace is minecraft; an invalid id gives null. */
    public static Identifier tryParse(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon), path = text.substring(colon + 1);
        return valid(namespace, false) && valid(path, true) ? new Identifier(namespace, path) : null;
    }

    public static boolean isValidPath(String path) {
        return valid(path, true);
    }

    private static boolean valid(String text, boolean path) {
        return text.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "_-.".indexOf(c) >= 0 || path && c == '/');
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    public String toLanguageKey(String prefix) { return prefix + "." + namespace + "." + path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
