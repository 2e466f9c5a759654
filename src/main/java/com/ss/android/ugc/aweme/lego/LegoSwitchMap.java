/*
 * Lookup tables that turn an enum constant's ordinal into a 1-based case number: two identical
 * tables for LegoStage and one for LegoPriority. Each array is sized to the enum's constant count
 * and filled once in the static initializer.
 */
package com.ss.android.ugc.aweme.lego;

import kotlin.Metadata;

// Ordinal tables for switches over the lego enums.
@Metadata
public final class LegoSwitchMap {
    /**
     * Case numbers follow the listing order below, not declaration order. For example,
     * APP_BACKGROUND has ordinal 4 but maps to 6, while IDLE, ordinal 5, maps to 5.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage = new int[LegoStage.values().length];
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority;

    static {
        // A constant added to the enum later still gets a slot, but it holds 0 rather than a case
        // number until a line here assigns it.
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.MAIN.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.BACKGROUND.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.SPARSE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.BOOT_FINISH.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.IDLE.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage[LegoStage.APP_BACKGROUND.ordinal()] = 6;
        // Same contents as the first stage table, held in a separate array.
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$ = new int[LegoStage.values().length];
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.MAIN.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.BACKGROUND.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.SPARSE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.BOOT_FINISH.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.IDLE.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoStage$[LegoStage.APP_BACKGROUND.ordinal()] = 6;
        // Priority order matches declaration order, so each entry is its ordinal plus one; IDLE,
        // at ordinal 3, maps to 4.
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority = new int[LegoPriority.values().length];
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority[LegoPriority.P0.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority[LegoPriority.NORMAL.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority[LegoPriority.SPARSE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$aweme$lego$LegoPriority[LegoPriority.IDLE.ordinal()] = 4;
    }
}
