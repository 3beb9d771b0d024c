// Stand-in for the game's packet buffer over a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void m_130070_(String text) {
        // Prefixes a four-byte length, whereas the game writes a VarInt and caps the length.
        buf.writeInt(ByteBufUtil.utf8Bytes(text));
        buf.writeCharSequence(text, StandardCharsets.UTF_8);
    }

    public String m_130277_() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }
}
