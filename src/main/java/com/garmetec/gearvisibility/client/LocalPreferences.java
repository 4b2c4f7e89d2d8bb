/*
 * Loads the local player's hidden slot ids once, when the object is built, and rewrites the whole
 * file on every successful toggle, sorted by id string. The in-memory set is always swapped for an
 * immutable copy and never changed in place, so a set returned by hidden stays the same after
 * later toggles.
 */
package com.garmetec.gearvisibility.client;

import com.garmetec.gearvisibility.GearVisibility;
import com.garmetec.gearvisibility.VisibilityPayloads;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;

/**
 * The local player's hidden slots, kept in the config folder as one slot id a line.
 */
final class LocalPreferences {
    private final Path file = GearVisibilityClient.configDir().resolve(GearVisibility.ID + ".txt");
    /** Always a set that VisibilityPayloads can encode. */
    private Set<Identifier> hidden = Set.of();

    LocalPreferences() {
        try {
            var read = new HashSet<Identifier>();
            // readAllLines reads the whole file before the loop, so any read error leaves the set
            // empty. A missing file is silent; other errors are logged.
            for (var line : Files.readAllLines(file)) {
                // Lines that are not usable slot ids, and any past the wire limit, are dropped.
                var id = Identifier.tryParse(line.strip());
                // The size check caps the set at MAX_HIDDEN_SLOTS and keeps the first usable lines
                // in file order. A repeated line does not use up room, because adding it does not
                // grow the set.
                if (id != null && VisibilityPayloads.isUsableSlot(id) && read.size() < VisibilityPayloads.MAX_HIDDEN_SLOTS) {
                    read.add(id);
                }
            }
            hidden = Set.copyOf(read);
        } catch (NoSuchFileException e) {
            // Nothing hidden yet.
        } catch (IOException e) {
            GearVisibility.LOGGER.warn("Could not read {}", file, e);
        }
    }

    Set<Identifier> hidden() {
        return hidden;
    }

    /**
     * False when the slot cannot be kept: it would not encode, or the set is full. Showing a
     * hidden slot always succeeds.
     */
    boolean toggle(Identifier slot) {
        // Works on a copy, so a refused toggle leaves hidden untouched.
        var next = new HashSet<>(hidden);
        // When remove returns true the slot was hidden and is now shown; in that case the
        // usability and size checks are skipped.
        if (!next.remove(slot)) {
            if (!VisibilityPayloads.isUsableSlot(slot) || next.size() >= VisibilityPayloads.MAX_HIDDEN_SLOTS) {
                return false;
            }
            next.add(slot);
        }
        hidden = Set.copyOf(next);
        try {
            // The file is written after hidden is updated, so a failed write is only logged. The
            // toggle holds for this session and still returns true, but may be lost on restart.
            Files.write(file, hidden.stream().map(Identifier::toString).sorted().toList());
        } catch (IOException e) {
            GearVisibility.LOGGER.warn("Could not write {}", file, e);
        }
        return true;
    }
}
