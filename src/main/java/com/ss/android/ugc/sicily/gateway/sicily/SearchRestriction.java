/*
 * Gives the two search restriction states codes 1 and 2 through getValue; no constant has code 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum SearchRestriction {
    SEARCH_RESTRICTION_ON(1),
    SEARCH_RESTRICTION_OFF(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    SearchRestriction(int value) {
        this.value = value;
    }
}
