/*
 * Reads one 64-byte ELF64 section header at a file offset, mixing 4-byte and 8-byte fields in the
 * header's byte order.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF64 section header, read at its file offset.
 */
public class Elf64Section extends Elf.ElfSection {

    public Elf64Section(ElfReader reader, Elf.ElfHeader header, long offset) throws IOException {
        // The 8-byte buffer also serves the 4-byte reads, since each read sets the buffer's limit
        // to the field width.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        nameOffset = reader.readInt(buffer, offset);
        type = reader.readInt(buffer, offset + 4);
        flags = reader.readLong(buffer, offset + 8);
        address = reader.readLong(buffer, offset + 16);
        this.offset = reader.readLong(buffer, offset + 24);
        size = reader.readLong(buffer, offset + 32);
        // Link and info stay 4 bytes wide in ELF64, so they sit at 40 and 44, right after size.
        link = reader.readInt(buffer, offset + 40);
        info = reader.readInt(buffer, offset + 44);
        alignment = reader.readLong(buffer, offset + 48);
        entrySize = reader.readLong(buffer, offset + 56);
    }
}
