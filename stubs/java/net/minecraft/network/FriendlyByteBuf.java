// Stand-in for Minecraft's FriendlyByteBuf: a heap buffer with the game's var-int, string and UUID forms.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Minecraft's class wraps a given ByteBuf; this one is a heap buffer holding these bytes.
     */
    public FriendlyByteBuf(byte... bytes) {
        super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
        writeBytes(bytes);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if (next >= 0) return value;
        }
        throw new DecoderException("VarInt too big");
    }

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        writeByte(value);
    }

    /** At most maxLength characters, and three bytes a character on the wire. */
    public String readUtf(int maxLength) {
        int bytes = readVarInt();
        if (bytes < 0 || bytes > maxLength * 3 || bytes > readableBytes()) throw new DecoderException("Bad string length " + bytes);
        String text = readCharSequence(bytes, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) throw new DecoderException("String longer than " + maxLength);
        return text;
    }

    public void writeUtf(String text, int maxLength) {
        if (text.length() > maxLength) throw new EncoderException("String longer than " + maxLength);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public void writeUUID(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
    }
}
