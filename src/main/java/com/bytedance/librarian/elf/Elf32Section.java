/*
 * Reads one 40-byte ELF32 section header at a file offset, as ten unsigned 4-byte words in the
 * header's byte order.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF32 section header, read at its file offset.
 */
public class Elf32Section extends Elf.ElfSection {

    public Elf32Section(ElfReader reader, Elf.ElfHeader header, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Every ELF32 section field is 4 bytes wide, so one 4-byte buffer serves all ten reads.
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        nameOffset = reader.readInt(buffer, offset);
        type = reader.readInt(buffer, offset + 4);
        flags = reader.readInt(buffer, offset + 8);
        address = reader.readInt(buffer, offset + 12);
        // The parameter shadows the field, so this. names the section's data offset, read 16 bytes
        // into the header.
        this.offset = reader.readInt(buffer, offset + 16);
        size = reader.readInt(buffer, offset + 20);
        link = reader.readInt(buffer, offset + 24);
        info = reader.readInt(buffer, offset + 28);
        alignment = reader.readInt(buffer, offset + 32);
        entrySize = reader.readInt(buffer, offset + 36);
    }
}
