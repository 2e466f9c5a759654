/*
 * Maps the six music constants to codes 1 through 6, so each code is its ordinal plus one;
 * getValue returns the code, for example 6 for PgcMusicType_OtherFull.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PgcMusicType {
    PgcMusicType_Full(1),
    PgcMusicType_Clip(2),
    PgcMusicType_Unknown(3),
    PgcMusicType_AccompanimentFull(4),
    PgcMusicType_AccompanimentClip(5),
    PgcMusicType_OtherFull(6);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PgcMusicType(int i) {
        this.value = i;
    }
}
