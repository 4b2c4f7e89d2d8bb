// Stand-in for Accessories' SlotType.
package io.wispforest.accessories.api.slot;

public record SlotType(String name) {
    public String translation() { return "accessories.slot." + name; }
}
