/*
 * Reads one ELF32 relocation entry: offset and info as unsigned 4-byte words, and for an SHT_RELA
 * table a third word as the addend, while an SHT_REL entry keeps addend zero.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF32 relocation entry; only entries of an SHT_RELA table carry an addend.
 */
public class Elf32Relocation extends Elf.ElfRelocation {

    public Elf32Relocation(ElfReader reader, Elf.ElfHeader header, long offset, int type) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.offset = reader.readInt(buffer, offset);
        info = reader.readInt(buffer, offset + 4);
        if (type == Elf.SHT_RELA) {
            // The cast sign-extends the addend: a word of 0xFFFFFFFC reads as 4294967292 and
            // becomes -4.
            addend = (int) reader.readInt(buffer, offset + 2 * 4);
        }
    }
}
