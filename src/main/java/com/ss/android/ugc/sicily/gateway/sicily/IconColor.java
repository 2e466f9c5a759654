/*
 * Two icon colors whose codes start at 1, so IconGreen is 1 and IconRed is 2 while their ordinals
 * are 0 and 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum IconColor {
    IconGreen(1),
    IconRed(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private IconColor(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
