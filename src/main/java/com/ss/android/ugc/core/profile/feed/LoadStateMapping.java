/*
 * Lookup table from a LoadType ordinal to a switch case number: INIT 1, REFRESH 2, LOAD_BEFORE 3
 * and LOAD_MORE 4. The array is sized to all LoadType values, so any other constant maps to 0.
 */
package com.ss.android.ugc.core.profile.feed;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;

@Metadata
public final class LoadStateMapping {
    public static final int[] $SwitchMap$com$bytedance$ies$fluent$load$LoadType = new int[LoadType.values().length];

    static {
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.INIT.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.REFRESH.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.LOAD_BEFORE.ordinal()] = 3;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.LOAD_MORE.ordinal()] = 4;
    }
}
