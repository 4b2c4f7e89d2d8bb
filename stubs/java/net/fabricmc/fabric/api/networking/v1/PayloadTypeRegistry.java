// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, one registry each way.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.handler.codec.DecoderException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
    private final Map<Identifier, StreamCodec<FriendlyByteBuf, ? extends CustomPacketPayload>> codecs = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() {
        return SERVERBOUND;
    }

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec) {
        if (codecs.putIfAbsent(type.id(), codec) != null) throw new IllegalArgumentException("Duplicate payload " + type.id());
    }

    /** The payload on the wire: its type id, then what its codec writes. */
    @SuppressWarnings("unchecked")
    public byte[] encode(CustomPacketPayload payload) {
        var id = payload.type().id();
        var codec = (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Unregistered payload " + id);
        var buffer = new FriendlyByteBuf();
        buffer.writeUtf(id.toString(), 32767);
        codec.encode(buffer, payload);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        return bytes;
    }

    /** Unknown types and bytes left over fail the packet. */
    public CustomPacketPayload decode(byte[] bytes) {
        var buffer = new FriendlyByteBuf(bytes);
        var codec = codecs.get(Identifier.tryParse(buffer.readUtf(32767)));
        if (codec == null) throw new DecoderException("Unregistered payload");
        CustomPacketPayload payload = codec.decode(buffer);
        if (buffer.isReadable()) throw new DecoderException("Payload has " + buffer.readableBytes() + " bytes left over");
        return payload;
    }
}
