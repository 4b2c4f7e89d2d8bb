/*
 * Checks that a toggle is written to disk and read back by a new LocalPreferences, and that an id
 * with a 200-character path is refused.
 */
package com.garmetec.gearvisibility.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class LocalPreferencesTest {
    @Test
    void toggleSurvivesARestartAndUnusableSlotsAreRefused() {
        var slot = Identifier.fromNamespaceAndPath("test", "survives");
        var preferences = new LocalPreferences();
        boolean hidden = preferences.hidden().contains(slot);
        assertTrue(preferences.toggle(slot));
        // A new instance reads the file, so this checks the write and not just the in-memory set.
        assertEquals(!hidden, new LocalPreferences().hidden().contains(slot));
        assertFalse(preferences.toggle(Identifier.fromNamespaceAndPath("test", "x".repeat(200))));
    }
}
