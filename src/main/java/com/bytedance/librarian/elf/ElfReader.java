/*
 * Reads fixed-width fields of a file at absolute offsets through a FileChannel; the caller's
 * ByteBuffer sets the byte order and is reused for each read, so it must hold the widest field
 * read with it.
 */
package com.bytedance.librarian.elf;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads the fields of an ELF file at absolute offsets, in the byte order of the buffer given.
 */
public class ElfReader implements Closeable {
    private final FileInputStream stream;
    private final FileChannel channel;

    public ElfReader(File file) throws IOException {
        this.stream = new FileInputStream(file);
        this.channel = stream.getChannel();
    }

    /**
     * Fills bytes 0 to length of the buffer with positional reads, looping because one read may
     * return fewer bytes; the channel's own position never moves. A capacity below length makes
     * limit throw.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.remaining() > 0) {
            int count = channel.read(buffer, position);
            if (count == -1) {
                throw new EOFException("end of file at " + position);
            }
            position += count;
        }
        // Rewinds so the following get reads the field from its first byte.
        buffer.position(0);
    }

    /** An unsigned 16-bit field. */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masking gives the unsigned value: bytes FF FF yield 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    /** An unsigned 32-bit field. */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
