/*
 * Reads one ELF64 relocation entry: offset and info as 8-byte words, and for an SHT_RELA table a
 * third word at byte 16 as the addend.
 */
package com.bytedance.librarian.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ELF64 relocation entry; only entries of an SHT_RELA table carry an addend.
 */
public class Elf64Relocation extends Elf.ElfRelocation {

    public Elf64Relocation(ElfReader reader, Elf.ElfHeader header, long offset, int type) throws IOException {
        // Every field here is 8 bytes; readLong returns the value signed, so the addend needs no
        // cast.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.offset = reader.readLong(buffer, offset);
        info = reader.readLong(buffer, offset + 8);
        if (type == Elf.SHT_RELA) {
            addend = reader.readLong(buffer, offset + 2 * 8);
        }
    }
}
