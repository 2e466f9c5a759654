/*
 * Codes start at 1, not 0: LIGHT maps to 1 and DECORATION to 2, so getValue is one more than
 * ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum HighlightType {
    LIGHT(1),
    DECORATION(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    HighlightType(int i) {
        this.value = i;
    }
}
