/*
 * Gives five stats targets codes 1 to 5 through getValue; each code is the ordinal plus one, so
 * STATS_STICKER is 5.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum StatsTargetType {
    STATS_ITEM(1),
    STATS_MUSIC(2),
    STATS_CHALLENGE(3),
    STATS_USER(4),
    STATS_STICKER(5);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    StatsTargetType(int value) {
        this.value = value;
    }
}
