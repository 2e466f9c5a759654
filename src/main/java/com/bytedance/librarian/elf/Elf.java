package com.bytedance.librarian.elf;

import java.io.IOException;

/**
 * The parts of an ELF file that the loader reads: the file header, section headers, program
 * headers (segments) and relocation entries. Elf32 and Elf64 read them at their class's offsets.
 */
public final class Elf {
    /** Section types of relocation tables: entries with and without an explicit addend. */
    public static final int SHT_RELA = 4;
    public static final int SHT_REL = 9;

    private Elf() {
    }

    public abstract static class ElfHeader {
        public boolean bigEndian;
        /** e_type: relocatable, executable, shared object or core. */
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        /** e_shstrndx: the section that holds the section names. */
        public int sectionNameIndex;

        /** The section whose header starts at that file offset. */
        public abstract ElfSection getSection(long offset) throws IOException;

        /** The program header of that index. */
        public abstract ElfSegment getSegment(int index) throws IOException;

        /** The relocation entry at that file offset, of a table of section type SHT_REL or SHT_RELA. */
        public abstract ElfRelocation getRelocation(long offset, int type) throws IOException;
    }

    public abstract static class ElfSection {
        public long nameOffset;
        public long type;
        public long flags;
        public long address;
        public long offset;
        public long size;
        public long link;
        public long info;
        public long alignment;
        public long entrySize;
    }

    public abstract static class ElfSegment {
        public long type;
        public long flags;
        public long offset;
        public long virtualAddress;
        public long physicalAddress;
        public long fileSize;
        public long memorySize;
        public long alignment;
    }

    public abstract static class ElfRelocation {
        public long offset;
        public long info;
        /** Zero for SHT_REL entries, which keep the addend at the target. */
        public long addend;
    }
}
