/*
 * Pairs OPERATION with 0 and FENCE with 1; the constructor sets these once, and getValue returns
 * them unchanged.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ModuleType {
    OPERATION(0),
    FENCE(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ModuleType(int i) {
        this.value = i;
    }
}
