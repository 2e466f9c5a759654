/*
 * Gives three group sort orders codes 1 to 3 through getValue; each code is the ordinal plus one,
 * so JOIN_TIME is 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum GroupSortOrder {
    JOIN_TIME(1),
    CREATED_TIME(2),
    GROUP_NAME(3);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    GroupSortOrder(int value) {
        this.value = value;
    }
}
