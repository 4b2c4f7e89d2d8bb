/*
 * Defines custom play payloads carrying a set of hidden slot identifiers, that set tagged with a
 * player UUID, or a single on/off flag, each with its own type id and stream codec. Both
 * set-carrying payloads hand the set to the same VisibilityPayloads write and read pair, so they
 * share one slot layout on the wire.
 */
package com.garmetec.gearvisibility;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** The three play payloads and their wire codecs. */
public final class PlayPayloads {
    private PlayPayloads() {
    }

    public record Preferences(Set<Identifier> hidden) implements CustomPacketPayload {
        /**
         * The type id names the channel; the client entry point checks that this id is registered
         * before it sends.
         */
        public static final CustomPacketPayload.Type<Preferences> TYPE =
            new CustomPacketPayload.Type<>(GearVisibility.id("preferences_v1"));

        /**
         * Only the hidden set is encoded, and the decoder rebuilds the record from the matching
         * read helper.
         */
        public static final StreamCodec<FriendlyByteBuf, Preferences> CODEC = StreamCodec.of(
            (buf, payload) -> VisibilityPayloads.writeSlots(buf, payload.hidden),
            buf -> new Preferences(VisibilityPayloads.readSlots(buf)));

        @Override
        public CustomPacketPayload.Type<Preferences> type() {
            return TYPE;
        }
    }

    public record Appearance(UUID player, Set<Identifier> hidden) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<Appearance> TYPE =
            new CustomPacketPayload.Type<>(GearVisibility.id("appearance_v1"));

        public static final StreamCodec<FriendlyByteBuf, Appearance> CODEC = StreamCodec.of(
            (buf, payload) -> {
                // The UUID goes before the slot set, and the decoder reads in that same order;
                // changing either side alone would misread the bytes.
                buf.writeUUID(payload.player);
                VisibilityPayloads.writeSlots(buf, payload.hidden);
            },
            buf -> new Appearance(buf.readUUID(), VisibilityPayloads.readSlots(buf)));

        @Override
        public CustomPacketPayload.Type<Appearance> type() {
            return TYPE;
        }
    }

    public record ShieldSync(boolean enabled) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ShieldSync> TYPE =
            new CustomPacketPayload.Type<>(GearVisibility.id("shield_sync_v1"));

        /**
         * Maps the boolean codec onto the record, building with the constructor on decode and
         * reading enabled() on encode; cast() adapts it to the FriendlyByteBuf buffer type.
         */
        public static final StreamCodec<FriendlyByteBuf, ShieldSync> CODEC =
            ByteBufCodecs.BOOL.map(ShieldSync::new, ShieldSync::enabled).cast();

        @Override
        public CustomPacketPayload.Type<ShieldSync> type() {
            return TYPE;
        }
    }
}
