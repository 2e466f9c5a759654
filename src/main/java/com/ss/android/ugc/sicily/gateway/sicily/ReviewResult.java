/*
 * Maps the review outcomes to codes 0 to 4 in declaration order, then maps FriendSee to 6;
 * getValue returns the stored code.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ReviewResult {
    ResultPass(0),
    Unpass(1),
    AuthorSee(2),
    Unrecommend(3),
    UnderReviewing(4),
    /**
     * Code 5 is skipped, so FriendSee.getValue() is 6 while its ordinal is 5.
     */
    FriendSee(6);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ReviewResult(int i) {
        this.value = i;
    }
}
