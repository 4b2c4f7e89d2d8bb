// Stand-in for Accessories' entry: its client options.
package io.wispforest.accessories;

public final class Accessories {
    private static final Config CONFIG = new Config(new ClientOptions());

    private Accessories() {
    }

    public static Config config() {
        return CONFIG;
    }

    public static final class Config {
        public final ClientOptions clientOptions;

        Config(ClientOptions clientOptions) {
            this.clientOptions = clientOptions;
        }
    }

    public static final class ClientOptions {
        public boolean showCosmeticAccessories = true;

        public boolean showCosmeticAccessories() {
            return showCosmeticAccessories;
        }
    }
}
