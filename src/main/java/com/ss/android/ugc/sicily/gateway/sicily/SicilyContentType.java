/*
 * Gives three content kinds int codes 0 to 2 through getValue; each code equals the ordinal, with
 * SicilyUnknow at 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum SicilyContentType {
    SicilyUnknow(0),
    SicilyVideoType(1),
    SicilyImageType(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    SicilyContentType(int value) {
        this.value = value;
    }
}
