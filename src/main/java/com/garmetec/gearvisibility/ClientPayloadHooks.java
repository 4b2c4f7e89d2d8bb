package com.garmetec.gearvisibility;

import java.util.function.Consumer;

/**
 * Client-side seam the loader entry points fill in with their receivers.
 * Both receivers are no-ops until registered.
 */
public final class ClientPayloadHooks {
    private static Consumer<PlayPayloads.Appearance> appearance = packet -> {};
    private static Consumer<PlayPayloads.ShieldSync> policy = packet -> {};

    private ClientPayloadHooks() {
    }

    public static void register(
        Consumer<PlayPayloads.Appearance> receiveAppearance,
        Consumer<PlayPayloads.ShieldSync> receivePolicy) {
        // Replaces both receivers together. Until this runs, packets reaching appearance or policy
        // are dropped by the no-op defaults, and a second call overwrites the first.
        appearance = receiveAppearance;
        policy = receivePolicy;
    }

    static void appearance(PlayPayloads.Appearance packet) {
        appearance.accept(packet);
    }

    static void policy(PlayPayloads.ShieldSync packet) {
        policy.accept(packet);
    }
}
