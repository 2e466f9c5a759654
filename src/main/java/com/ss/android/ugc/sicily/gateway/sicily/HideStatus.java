/*
 * Two hide states with NOT_HIDE coded 0 and HIDE coded 1, exposed through the final value field
 * and its getter.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum HideStatus {
    NOT_HIDE(0),
    HIDE(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private HideStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
