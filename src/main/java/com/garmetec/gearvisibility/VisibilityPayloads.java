/*
 * Defines the three custom payloads and the shared codec for sets of slot identifiers. A slot set
 * is written as a VarInt count followed by each identifier as a string capped at
 * `MAX_SLOT_ID_LENGTH` characters. On read, a count outside 0..`MAX_HIDDEN_SLOTS`, an unparseable
 * identifier or one failing `isUsableSlot` aborts decoding with a `DecoderException`. Decoded sets
 * are immutable.
 */
package com.garmetec.gearvisibility;

import io.netty.handler.codec.DecoderException;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class VisibilityPayloads {
    public static final int MAX_HIDDEN_SLOTS = 256;
    private static final int MAX_SLOT_ID_LENGTH = 192;

    private VisibilityPayloads() {
    }

    public static boolean isUsableSlot(Identifier id) {
        // Counts the `:` separator so the check matches the full string length read by `readUtf`.
        // For example, `minecraft:head` is 9 + 4 + 1 = 14 characters, well under 192. An empty
        // path is rejected.
        return id.getNamespace().length() + id.getPath().length() + 1 <= MAX_SLOT_ID_LENGTH
                && !id.getPath().isEmpty();
    }

    public record Preferences(Set<Identifier> hidden) implements CustomPacketPayload {
        public static final Type<Preferences> TYPE =
                new Type<>(GearVisibility.id("preferences_v1"));
        public static final StreamCodec<FriendlyByteBuf, Preferences> CODEC = StreamCodec.of(
                (buffer, value) -> writeSlots(buffer, value.hidden),
                buffer -> new Preferences(readSlots(buffer))
        );

        @Override
        public Type<Preferences> type() {
            return TYPE;
        }
    }

    public record Appearance(UUID player, Set<Identifier> hidden) implements CustomPacketPayload {
        public static final Type<Appearance> TYPE =
                new Type<>(GearVisibility.id("appearance_v1"));
        public static final StreamCodec<FriendlyByteBuf, Appearance> CODEC = StreamCodec.of(
                (buffer, value) -> {
                    buffer.writeUUID(value.player);
                    writeSlots(buffer, value.hidden);
                },
                buffer -> new Appearance(buffer.readUUID(), readSlots(buffer))
        );

        @Override
        public Type<Appearance> type() {
            return TYPE;
        }
    }

    public record ShieldSync(boolean enabled) implements CustomPacketPayload {
        public static final Type<ShieldSync> TYPE =
                new Type<>(GearVisibility.id("shield_sync_v1"));
        public static final StreamCodec<FriendlyByteBuf, ShieldSync> CODEC =
                ByteBufCodecs.BOOL.map(ShieldSync::new, ShieldSync::enabled).cast();

        @Override
        public Type<ShieldSync> type() {
            return TYPE;
        }
    }

    static Set<Identifier> readSlots(FriendlyByteBuf buffer) {
        int count = buffer.readVarInt();
        // The count is bounded before it is used to size the set, so at most 256 identifiers are
        // ever read from one payload.
        if (count < 0 || count > MAX_HIDDEN_SLOTS) {
            throw new DecoderException("Invalid number of hidden equipment slots");
        }

        var hidden = new HashSet<Identifier>(count);
        for (int index = 0; index < count; index++) {
            var id = Identifier.tryParse(buffer.readUtf(MAX_SLOT_ID_LENGTH));
            if (id == null || !isUsableSlot(id)) {
                throw new DecoderException("Invalid equipment visibility slot");
            }
            // Duplicate identifiers collapse silently, so the decoded set can be smaller than
            // `count`.
            hidden.add(id);
        }
        return Set.copyOf(hidden);
    }

    /**
     * No size check happens here, so callers must keep sets within `MAX_HIDDEN_SLOTS`. `readSlots`
     * on the receiving side rejects a larger count.
     */
    static void writeSlots(FriendlyByteBuf buffer, Set<Identifier> slots) {
        buffer.writeVarInt(slots.size());
        for (var slot : slots) {
            buffer.writeUtf(slot.toString(), MAX_SLOT_ID_LENGTH);
        }
    }
}
