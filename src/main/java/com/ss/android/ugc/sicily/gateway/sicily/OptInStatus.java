/*
 * Gives three opt-in states codes 1 to 3 through getValue; there is no code 0, and each code is
 * the ordinal plus one.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum OptInStatus {
    OPT_IN_AND_SHOW_OPT_OUT_BUTTON(1),
    OPT_IN_AND_HIDE_OPT_OUT_BUTTON(2),
    OPT_OUT(3);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    OptInStatus(int value) {
        this.value = value;
    }
}
