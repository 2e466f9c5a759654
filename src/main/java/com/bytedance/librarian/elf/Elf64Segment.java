/*
 * Reads one 56-byte ELF64 program header by its index in the program header table, in the header's
 * byte order.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF64 program header, found by its index in the program header table.
 */
public class Elf64Segment extends Elf.ElfSegment {

    public Elf64Segment(ElfReader reader, Elf.ElfHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Index is widened before multiplying so the product cannot overflow int; with the table
        // at 64, 56-byte entries and index 3, base is 232.
        long base = header.programHeaderOffset + (long) index * header.programHeaderEntrySize;
        type = reader.readInt(buffer, base);
        // Unlike ELF32, flags follows type directly, at byte 4.
        flags = reader.readInt(buffer, base + 4);
        offset = reader.readLong(buffer, base + 8);
        virtualAddress = reader.readLong(buffer, base + 16);
        physicalAddress = reader.readLong(buffer, base + 24);
        fileSize = reader.readLong(buffer, base + 32);
        memorySize = reader.readLong(buffer, base + 40);
        alignment = reader.readLong(buffer, base + 48);
    }
}
