/*
 * Builds twenty-one lookup tables, all with the same content, that turn a SicilyContentType
 * constant into a small case number for switch statements. Each table is an int array as long as
 * SicilyContentType.values(). The static initializer writes 1 at the ordinal of SicilyImageType
 * and 2 at the ordinal of SicilyVideoType, and leaves 0 in every other slot. The JVM runs this
 * initialization once, on the first read of any field, and fills every table before that read
 * returns. A caller indexes a table with a constant's ordinal() and switches on the stored number,
 * so 0 means none of the listed cases matched.
 */
package com.ss.android.ugc.sicily.common.model.enumswitch;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;

import kotlin.Metadata;

/**
 * GENERATED CODE
 */
@Metadata
public final class SicilyTypeSwitchMap {
    /**
     * Each array maps an ordinal of SicilyContentType to a case number: SicilyImageType gives 1,
     * SicilyVideoType gives 2, and every other constant keeps the default 0. A switch reads this
     * value instead of the ordinal itself. Because the lookup goes through ordinal() when this
     * class is first initialized, reordering the enum constants does not change which case each
     * one reaches.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType = new int[SicilyContentType.values().length];
    /**
     * Unlike the first table, these twenty are blank finals. The language requires each to be
     * assigned exactly once inside the static block below, so dropping or duplicating one of those
     * assignments stops the class from compiling.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$;
    /**
     * The field names differ only in how many dollar signs they end with, so you have to count the
     * dollar signs to tell them apart. The contents are identical, but each field holds a separate
     * array object.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$;
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$;
    /**
     * This is the last of the twenty blank finals, and it is assigned by the final three
     * statements of the static block.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$$;

    static {
        // Field initializers and static blocks run in source order. The first table was already
        // allocated by its declaration, so it can be written here directly. This write depends on
        // that declaration staying above the block.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType[SicilyContentType.SicilyImageType.ordinal()] = 1;
        // SicilyImageType and SicilyVideoType are distinct constants, so their ordinals differ and
        // the second write never overwrites the first. Both indices are below values().length, so
        // neither write can go out of bounds. Example: if the enum held three constants with
        // SicilyImageType at ordinal 1 and SicilyVideoType at ordinal 2, this table would end up
        // as [0, 1, 2].
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        // Each table gets its own call to values(). That call returns a fresh array whose length
        // always equals the number of constants. If SicilyContentType fails to initialize, this
        // initializer fails with it. The JVM then throws ExceptionInInitializerError on the first
        // use of this class and NoClassDefFoundError on every later use.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        // Every table follows the same three steps as this one: allocate a zero-filled array, then
        // store 1 and 2 at the two ordinals. A table is never read while the block runs, so the
        // order of these steps does not matter within the block.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        // From here to the end the pattern repeats unchanged. Any change to a case number has to
        // be made in every table, or the tables stop matching.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        // The zeros come from the array allocation itself, not from any explicit write. Adding a
        // third case therefore means adding a third assignment line to each table.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
        // Allocating this last table completes the set. When the block ends, class initialization
        // finishes. The JVM guarantees that finishing happens-before any later access, so every
        // thread sees all twenty-one tables fully filled.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$$ = new int[SicilyContentType.values().length];
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyImageType.ordinal()] = 1;
        // This is the last statement of the initializer. Nothing after it changes any table, so
        // every value set here is the one callers read.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$SicilyMediaType$$$$$$$$$$$$$$$$$$$$[SicilyContentType.SicilyVideoType.ordinal()] = 2;
    }
}
