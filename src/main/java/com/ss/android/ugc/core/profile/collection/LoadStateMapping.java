/*
 * Maps each fluent LoadType constant, by its ordinal, to a small case number for switch
 * statements.
 */
package com.ss.android.ugc.core.profile.collection;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;

@Metadata
public final class LoadStateMapping {
    public static final int[] $SwitchMap$com$bytedance$ies$fluent$load$LoadType = new int[LoadType.values().length];

    static {
        // Only these four constants get 1 to 4; any other LoadType keeps the default 0.
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.INIT.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.REFRESH.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.LOAD_BEFORE.ordinal()] = 3;
        $SwitchMap$com$bytedance$ies$fluent$load$LoadType[LoadType.LOAD_MORE.ordinal()] = 4;
    }
}
