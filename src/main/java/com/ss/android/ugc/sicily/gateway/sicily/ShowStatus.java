/*
 * Pairs NOT_SHOW with 0 and NORMAL_SHOW with 1; getValue returns the integer set in the
 * constructor.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ShowStatus {
    NOT_SHOW(0),
    NORMAL_SHOW(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ShowStatus(int i) {
        this.value = i;
    }
}
