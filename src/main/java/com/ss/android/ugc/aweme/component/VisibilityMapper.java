/*
 * Lookup tables from each Visibility ordinal to a case number for switch statements.
 */
package com.ss.android.ugc.aweme.component;

import kotlin.Metadata;

/** Maps each Visibility ordinal to its switch case index. */
@Metadata
public final class VisibilityMapper {
    public static final int[] SWITCH_MAP = new int[Visibility.values().length];
    public static final int[] SWITCH_MAP_SECONDARY;

    static {
        // Numbers follow NONE, SHOW, REPLACE, HIDE rather than declaration order, so HIDE, ordinal
        // 1, maps to case 4.
        SWITCH_MAP[Visibility.NONE.ordinal()] = 1;
        SWITCH_MAP[Visibility.SHOW.ordinal()] = 2;
        SWITCH_MAP[Visibility.REPLACE.ordinal()] = 3;
        SWITCH_MAP[Visibility.HIDE.ordinal()] = 4;
        // The second table holds the same mapping and is sized to the enum the same way.
        SWITCH_MAP_SECONDARY = new int[Visibility.values().length];
        SWITCH_MAP_SECONDARY[Visibility.NONE.ordinal()] = 1;
        SWITCH_MAP_SECONDARY[Visibility.SHOW.ordinal()] = 2;
        SWITCH_MAP_SECONDARY[Visibility.REPLACE.ordinal()] = 3;
        SWITCH_MAP_SECONDARY[Visibility.HIDE.ordinal()] = 4;
    }
}
