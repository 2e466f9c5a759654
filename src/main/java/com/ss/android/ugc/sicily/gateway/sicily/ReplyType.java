/*
 * Gives two reply targets codes 1 and 2 through getValue; each code is one more than its
 * constant's ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ReplyType {
    ReplyComment(1),
    ReplyAweme(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ReplyType(int value) {
        this.value = value;
    }
}
