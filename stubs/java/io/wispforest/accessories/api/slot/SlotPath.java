// Stand-in for Accessories' SlotPath: a slot type's name and an index in it.
package io.wispforest.accessories.api.slot;

public record SlotPath(String slotName, int index) {
}
