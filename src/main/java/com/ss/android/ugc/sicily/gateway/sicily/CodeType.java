/*
 * Pairs UseSoftCode with 0 and UseHardCode with 1; these match the ordinals, but the stored
 * integer is what getValue returns.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum CodeType {
    UseSoftCode(0),
    UseHardCode(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    CodeType(int i) {
        this.value = i;
    }
}
