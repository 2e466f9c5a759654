/*
 * Pairs Uncollected with 0 and Collected with 1 and returns each integer through getValue,
 * independent of declaration order.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum CollectState {
    Uncollected(0),
    Collected(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    CollectState(int i) {
        this.value = i;
    }
}
