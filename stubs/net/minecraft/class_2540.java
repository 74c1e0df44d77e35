// Stand-in for the game's PacketByteBuf: strings (VarInt length, UTF-8), booleans and ints over a Netty buffer.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
        return this;
    }

    /**
     * Reads any length with no bound check, unlike the game's readString, which throws for strings
     * over its maximum length.
     */
    public String method_19772() {
        int length = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }

    public class_2540 method_52964(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() { return buf.readBoolean(); }

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() { return buf.readInt(); }
}
