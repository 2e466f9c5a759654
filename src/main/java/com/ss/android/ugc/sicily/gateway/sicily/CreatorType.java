/*
 * Gives seven creator kinds int codes 0 to 6 that getValue returns; each code equals its
 * constant's ordinal, with UNCERTIFIED at 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum CreatorType {
    UNCERTIFIED(0),
    DEFAULT(1),
    ORIGINAL_MUSICIAN(2),
    EFFECT_ARTIST(3),
    SERIES_CREATOR(4),
    OFFICAL_EFFECT_ARTIST(5),
    TEMPLATE_CREATOR(6);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    CreatorType(int value) {
        this.value = value;
    }
}
