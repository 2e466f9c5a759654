/*
 * Pairs Uncollect with 0 and Collect with 1; getValue returns that stored integer, which stays the
 * same if the constants are reordered.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum CollectAction {
    Uncollect(0),
    Collect(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    CollectAction(int i) {
        this.value = i;
    }
}
