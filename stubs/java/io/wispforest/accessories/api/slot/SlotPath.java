// Stand-in for Accessories' SlotPath.
package io.wispforest.accessories.api.slot;

public record SlotPath(String slotName, int index) {}
