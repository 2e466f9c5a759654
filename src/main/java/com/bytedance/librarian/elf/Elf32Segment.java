/*
 * Reads one 32-byte ELF32 program header, found by its index, as eight unsigned 4-byte words in
 * the header's byte order.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF32 program header, found by its index in the program header table.
 */
public class Elf32Segment extends Elf.ElfSegment {

    public Elf32Segment(ElfReader reader, Elf.ElfHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Index is widened to long before multiplying so the product cannot overflow int; with the
        // table at 52, 32-byte entries and index 2, base is 116.
        long base = header.programHeaderOffset + (long) index * header.programHeaderEntrySize;
        type = reader.readInt(buffer, base);
        offset = reader.readInt(buffer, base + 4);
        virtualAddress = reader.readInt(buffer, base + 8);
        physicalAddress = reader.readInt(buffer, base + 12);
        fileSize = reader.readInt(buffer, base + 16);
        memorySize = reader.readInt(buffer, base + 20);
        // In ELF32 the flags word comes after the two sizes, at byte 24.
        flags = reader.readInt(buffer, base + 24);
        alignment = reader.readInt(buffer, base + 28);
    }
}
