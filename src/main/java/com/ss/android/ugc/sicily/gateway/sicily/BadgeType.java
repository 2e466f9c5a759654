/*
 * Names three badge kinds with int codes 0 to 2, returned by getValue and equal to each constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum BadgeType {
    None(0),
    YellowPoint(1),
    Number(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    BadgeType(int value) {
        this.value = value;
    }
}
