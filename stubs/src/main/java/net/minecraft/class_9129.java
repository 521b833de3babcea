// Stand-in for Minecraft 1.21.1 net.minecraft.class_9129 (RegistryByteBuf): a byte buffer written by
// the sender's codec and read back in the same order by the receiver's.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    /** Host: an empty buffer to write into. */
    public class_9129() {
        // Reading from this buffer throws NullPointerException because in stays null, whereas
        // Minecraft's buffer reads back what was written to it.
        this.in = null;
    }

    /** Host: a buffer to read what another one wrote. */
    public class_9129(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private interface Write {
        void run() throws IOException;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private class_9129 write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_9129 method_10797(UUID uuid) {
        return write(() -> {
            out.writeLong(uuid.getMostSignificantBits());
            out.writeLong(uuid.getLeastSignificantBits());
        });
    }

    public UUID method_10790() {
        return read(() -> new UUID(in.readLong(), in.readLong()));
    }

    public class_9129 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        return write(() -> {
            // The length goes as a four-byte int with no limit, where Minecraft writes a VarInt
            // and rejects overlong strings.
            out.writeInt(utf8.length);
            out.write(utf8);
        });
    }

    public String method_19772() {
        return read(() -> new String(in.readNBytes(in.readInt()), StandardCharsets.UTF_8));
    }

    public class_9129 method_53002(int value) {
        return write(() -> out.writeInt(value));
    }

    public class_9129 method_52974(long value) {
        return write(() -> out.writeLong(value));
    }

    public class_9129 method_52964(boolean value) {
        return write(() -> out.writeBoolean(value));
    }

    public int readInt() {
        return read(in::readInt);
    }

    public long readLong() {
        return read(in::readLong);
    }

    public boolean readBoolean() {
        return read(in::readBoolean);
    }
}
