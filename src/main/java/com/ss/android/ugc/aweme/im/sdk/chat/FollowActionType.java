/*
 * Two follow actions, each tied to a fixed integer code, 1 or 2, set at construction and read
 * through getValue.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FollowActionType {
    FOLLOW_ACTION(1),
    FOLLOW_BACK_ACTION(2);
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getValue()
    {
        return this.value;
    }

    FollowActionType(int i)
    {
        this.value = i;
    }

    public final int value;
}
