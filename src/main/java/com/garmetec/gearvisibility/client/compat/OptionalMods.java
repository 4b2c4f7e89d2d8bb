/*
 * Detects optional mods once, when the class loads, by mod id and version string. The flags then
 * decide which mixins apply and route slot-control and screen queries to the Trinkets or
 * Accessories adapters. Each adapter call is guarded by its flag, so code that references a mod's
 * types runs only when that mod was detected.
 */
package com.garmetec.gearvisibility.client.compat;

import com.garmetec.gearvisibility.client.api.GearVisibilityApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;

public final class OptionalMods {
    /**
     * Any of three version lines is accepted, each matched by prefix and suffix of the friendly
     * version string; for example, "4.2.0+26.3" passes the first test.
     */
    public static final boolean TRINKETS = version("trinkets_updated", "4.2.", "+26.3")
        || version("trinkets_updated", "4.1.1", "+26.2")
        || version("trinkets_updated", "4.0.1", "+26.1");
    /**
     * An empty suffix matches any version ending, because every string ends with "".
     */
    public static final boolean ACCESSORIES = version("accessories", "1.4.3-beta", "");
    public static final boolean BANDOLIER = FabricLoader.getInstance().isModLoaded("potion_bandolier");
    public static final boolean ELYTRA_SLOT = version("elytraslot", "3.1.", "");

    private OptionalMods() {}

    /**
     * Mixin names not listed here are always applied.
     */
    public static boolean applyMixin(String name) {
        return switch (name) {
            case "TrinketRenderLayerMixin" -> TRINKETS;
            case "AccessoriesRenderLayerMixin" -> ACCESSORIES;
            case "BandolierLayerMixin" -> BANDOLIER;
            case "ElytraSlotRenderMixin" -> ELYTRA_SLOT;
            default -> true;
        };
    }

    public static boolean hasSlotAdapters() {
        // True when at least one mod that supplies extra equipment slots is present.
        return TRINKETS || ACCESSORIES;
    }

    public static boolean ownsMenu(AbstractContainerScreen<?> screen, Player player) {
        // The flag is checked first, so AccessoriesCompat is never touched when the mod is absent.
        return ACCESSORIES && AccessoriesCompat.ownsMenu(screen, player);
    }

    public static boolean allowsCorner(AbstractContainerScreen<?> screen, Slot slot, int x, int y) {
        // Without Accessories, every corner is allowed.
        return !ACCESSORIES || AccessoriesCompat.allowsCorner(screen, slot, x, y);
    }

    public static GearVisibilityApi.@Nullable SlotControl control(Slot slot, Player player) {
        var trinket = TRINKETS ? TrinketsCompat.control(slot, player) : null;
        // A Trinkets result takes priority. Accessories is asked only when Trinkets returned null
        // and Accessories is loaded; otherwise the Trinkets result, possibly null, is returned.
        return trinket != null || !ACCESSORIES ? trinket : AccessoriesCompat.control(slot, player);
    }

    /**
     * A mod that is not installed yields false, because the empty Optional has nothing to filter.
     */
    private static boolean version(String mod, String prefix, String suffix) {
        return FabricLoader.getInstance().getModContainer(mod)
            .map(container -> container.getMetadata().getVersion().getFriendlyString())
            .filter(version -> version.startsWith(prefix) && version.endsWith(suffix))
            .isPresent();
    }
}
