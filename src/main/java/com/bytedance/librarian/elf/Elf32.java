/*
 * Reads the 32-bit ELF header fields through an ElfReader, using the byte order the caller
 * detected. It then builds 32-bit section, segment and relocation objects, each given this header
 * so it can use the stored sizes and offsets.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32 extends Elf.ElfHeader {
    public final ElfReader reader;

    public Elf32(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // Four bytes are enough for the widest field read here, the 32-bit offsets.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The order has to be set before any read, since every field read shares this buffer.
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF32 header fields at their fixed offsets
        type = reader.readShort(buffer, 16L);
        // In 32-bit files the header offsets are four bytes each: the program header offset spans
        // bytes 28 to 31 and the section header offset spans 32 to 35.
        programHeaderOffset = reader.readInt(buffer, 28L);
        sectionHeaderOffset = reader.readInt(buffer, 32L);
        programHeaderEntrySize = reader.readShort(buffer, 42L);
        programHeaderCount = reader.readShort(buffer, 44L);
        sectionHeaderEntrySize = reader.readShort(buffer, 46L);
        sectionHeaderCount = reader.readShort(buffer, 48L);
        sectionNameIndex = reader.readShort(buffer, 50L);
    }

    @Override
    public Elf.ElfSection getSection(long offset) throws IOException {
        return new Elf32Section(reader, this, offset);
    }

    @Override
    public Elf.ElfSegment getSegment(int index) throws IOException {
        return new Elf32Segment(reader, this, index);
    }

    @Override
    public Elf.ElfRelocation getRelocation(long offset, int type) throws IOException {
        return new Elf32Relocation(reader, this, offset, type);
    }
}
