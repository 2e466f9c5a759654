/*
 * Ranks notices by integer value from 100 to 10000. NoticeTask compares these values and the
 * larger one wins, so PriorityCall (8000) outranks PriorityInApp (5000).
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum NoticePriority {
    PriorityMin(100),
    PriorityImNotice(1000),
    PriorityNearbyUgcActivityNotice(2000),
    PriorityInApp(5000),
    PriorityCall(8000),
    PriorityMax(10000);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    NoticePriority(int i) {
        this.value = i;
    }
}
