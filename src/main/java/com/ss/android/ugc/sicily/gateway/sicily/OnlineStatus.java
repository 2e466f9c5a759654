/*
 * Pairs OFFLINE with 0 and ONLINE with 1; getValue returns the integer fixed in the constructor.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum OnlineStatus {
    OFFLINE(0),
    ONLINE(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    OnlineStatus(int i) {
        this.value = i;
    }
}
