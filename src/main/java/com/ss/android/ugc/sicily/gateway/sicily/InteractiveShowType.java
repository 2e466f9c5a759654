/*
 * Maps the three display constants to the integers 0, 1 and 2 in declaration order; getValue
 * returns the stored integer, so InteractiveShowType_Number yields 2.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum InteractiveShowType {
    InteractiveShowType_None(0),
    InteractiveShowType_YellowPoint(1),
    InteractiveShowType_Number(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    InteractiveShowType(int i) {
        this.value = i;
    }
}
