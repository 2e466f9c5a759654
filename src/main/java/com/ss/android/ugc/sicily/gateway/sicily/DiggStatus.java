/*
 * Two-state digg flag whose constants carry the int codes 0 and 1, fixed at construction and read
 * back through value or getValue.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum DiggStatus {
    UserNotDigged(0),
    UserDigged(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private DiggStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
