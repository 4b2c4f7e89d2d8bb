/*
 * Checks the payload codecs: an Appearance survives encoding and decoding, and Preferences
 * decoding refuses a count above MAX_HIDDEN_SLOTS or an id with an empty path. Also checks how
 * VisibilitySlots.shared treats the shield.
 */
package com.garmetec.gearvisibility;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.handler.codec.DecoderException;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class VisibilityPayloadsTest {
    @Test
    void appearanceRoundTrips() {
        var buffer = new FriendlyByteBuf();
        var sent = new VisibilityPayloads.Appearance(UUID.randomUUID(),
                Set.of(VisibilitySlots.HEAD, Identifier.fromNamespaceAndPath("trinkets", "slot/chest/necklace/1")));
        VisibilityPayloads.Appearance.CODEC.encode(buffer, sent);
        assertEquals(sent, VisibilityPayloads.Appearance.CODEC.decode(buffer));
    }

    @Test
    void decodeRefusesTooManySlotsAndEmptyPaths() {
        var tooMany = new FriendlyByteBuf();
        // Only the count is written, and the test expects a DecoderException from the count alone.
        tooMany.writeVarInt(VisibilityPayloads.MAX_HIDDEN_SLOTS + 1);
        assertThrows(DecoderException.class, () -> VisibilityPayloads.Preferences.CODEC.decode(tooMany));
        var emptyPath = new FriendlyByteBuf();
        emptyPath.writeVarInt(1);
        // The id parses with an empty path, which decoding must refuse with the same exception.
        // 192 is the maximum string length given to writeUtf.
        emptyPath.writeUtf("minecraft:", 192);
        assertThrows(DecoderException.class, () -> VisibilityPayloads.Preferences.CODEC.decode(emptyPath));
    }

    @Test
    void sharedDropsTheShieldUnlessSynced() {
        var hidden = Set.of(VisibilitySlots.HEAD, VisibilitySlots.SHIELD);
        assertEquals(Set.of(VisibilitySlots.HEAD), VisibilitySlots.shared(hidden, false));
        // assertSame requires that with syncing on, shared returns the very set it was given,
        // while with syncing off it drops SHIELD and keeps HEAD.
        assertSame(hidden, VisibilitySlots.shared(hidden, true));
    }
}
