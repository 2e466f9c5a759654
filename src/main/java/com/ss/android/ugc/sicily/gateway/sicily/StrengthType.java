/*
 * Codes start at 1: WEAK maps to 1 and STRONG to 2, each one above its ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum StrengthType {
    WEAK(1),
    STRONG(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    StrengthType(int i) {
        this.value = i;
    }
}
