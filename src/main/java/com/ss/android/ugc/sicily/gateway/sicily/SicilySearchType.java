/*
 * Gives four search kinds int codes 0 to 3 through getValue; each code matches the constant's
 * ordinal, with SicilySearchUnknown at 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum SicilySearchType {
    SicilySearchUnknown(0),
    SicilySearchFeed(1),
    SicilySearchUser(2),
    SicilySearchPOI(3);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    SicilySearchType(int value) {
        this.value = value;
    }
}
