/*
 * Gives five friend kinds codes 1 to 5 through getValue; each code is one more than its ordinal,
 * so FRIENDTYPE_NORMAL has ordinal 4 and value 5.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum FriendType {
    FRIENDTYPE_SELF(1),
    FRIENDTYPE_OFFICIAL(2),
    FRIENDTYPE_FRIEND(3),
    FRIENDTYPE_RECOMMEND(4),
    FRIENDTYPE_NORMAL(5);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    FriendType(int value) {
        this.value = value;
    }
}
