/*
 * Reads the 64-bit ELF header fields through an ElfReader, using the byte order the caller
 * detected. It then builds 64-bit section, segment and relocation objects, each given this header
 * so it can use the stored sizes and offsets.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64 extends Elf.ElfHeader {
    public final ElfReader reader;

    public Elf64(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // Eight bytes are needed because the offsets read below are 64-bit values.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // ELF64 header fields at their fixed offsets
        type = reader.readShort(buffer, 16L);
        // The program header offset spans bytes 32 to 39 and the section header offset spans 40 to
        // 47; the 16-bit fields follow from byte 54.
        programHeaderOffset = reader.readLong(buffer, 32L);
        sectionHeaderOffset = reader.readLong(buffer, 40L);
        programHeaderEntrySize = reader.readShort(buffer, 54L);
        programHeaderCount = reader.readShort(buffer, 56L);
        sectionHeaderEntrySize = reader.readShort(buffer, 58L);
        sectionHeaderCount = reader.readShort(buffer, 60L);
        sectionNameIndex = reader.readShort(buffer, 62L);
    }

    @Override
    public Elf.ElfSection getSection(long offset) throws IOException {
        return new Elf64Section(reader, this, offset);
    }

    @Override
    public Elf.ElfSegment getSegment(int index) throws IOException {
        return new Elf64Segment(reader, this, index);
    }

    @Override
    public Elf.ElfRelocation getRelocation(long offset, int type) throws IOException {
        return new Elf64Relocation(reader, this, offset, type);
    }
}
