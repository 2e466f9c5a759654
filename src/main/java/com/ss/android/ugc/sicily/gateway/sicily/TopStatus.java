/*
 * Pairs Untop with 0 and Top with 1; getValue returns the integer that the constructor fixes.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum TopStatus {
    Untop(0),
    Top(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    TopStatus(int i) {
        this.value = i;
    }
}
