/*
 * Builds namespaced slot ids of the form system:slot/type/index, for example "ring" at index 2
 * gives accessories:slot/ring/2. Types that are not valid identifier paths are hex-encoded from
 * their UTF-8 bytes under encoded_slot, so the resulting path is always valid.
 */
package com.garmetec.gearvisibility.client.compat;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import net.minecraft.resources.Identifier;

final class AccessorySlotIds {
    private AccessorySlotIds() {}

    static Identifier indexed(String system, String slot, int index) {
        var path = Identifier.isValidPath(slot)
            ? "slot/" + slot
            : "encoded_slot/" + HexFormat.of().formatHex(slot.getBytes(StandardCharsets.UTF_8));
        return Identifier.fromNamespaceAndPath(system, path + "/" + index);
    }
}
