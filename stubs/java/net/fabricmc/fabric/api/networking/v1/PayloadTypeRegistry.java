// Stand-in for Fabric API's PayloadTypeRegistry: each payload type's codec, one registry each way.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.handler.codec.DecoderException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry(), CLIENTBOUND = new PayloadTypeRegistry();
    private final Map<Identifier, StreamCodec<FriendlyByteBuf, CustomPacketPayload>> codecs = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }

    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec) {
        if (codecs.putIfAbsent(type.id(), (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) codec) != null) {
            throw new IllegalArgumentException("Duplicate payload " + type.id());
        }
    }

    /** On the wire: the type id, then what the type's codec writes. */
    public byte[] encode(CustomPacketPayload payload) {
        // Fabric API's registry only holds codecs and the game's connection does the writing; here
        // encode and decode do that work.
        var buffer = new FriendlyByteBuf();
        buffer.writeUtf(payload.type().id().toString(), 32767);
        codecs.get(payload.type().id()).encode(buffer, payload);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        return bytes;
    }

    /** An unknown type or bytes left over fail the packet. */
    public CustomPacketPayload decode(byte[] bytes) {
        var buffer = new FriendlyByteBuf(bytes);
        var codec = codecs.get(Identifier.tryParse(buffer.readUtf(32767)));
        // An unknown id throws here, where the game reads it as a discarded payload.
        if (codec == null) throw new DecoderException("Unknown payload");
        var payload = codec.decode(buffer);
        if (buffer.isReadable()) throw new DecoderException(buffer.readableBytes() + " bytes left over");
        return payload;
    }
}
