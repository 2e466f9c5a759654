/*
 * Gives three visibility levels codes 1 to 3 through getValue; there is no code 0, and each code
 * is the ordinal plus one.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum VisibilityLevel {
    ALL_VISIBLE(1),
    ALUM_VISIBLE(2),
    SELF_VISIBLE(3);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    VisibilityLevel(int value) {
        this.value = value;
    }
}
