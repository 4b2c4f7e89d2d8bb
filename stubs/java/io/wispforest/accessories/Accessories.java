// Stand-in for Accessories' entry: its client options.
package io.wispforest.accessories;

public final class Accessories {
    private static final Config CONFIG = new Config();

    public static Config config() { return CONFIG; }

    public static final class Config {
        public final ClientOptions clientOptions = new ClientOptions();
    }

    public static final class ClientOptions {
        public boolean showCosmetic = true;

        public boolean showCosmeticAccessories() { return showCosmetic; }
    }
}
