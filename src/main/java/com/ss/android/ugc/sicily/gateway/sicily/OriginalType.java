/*
 * Maps ORIGINAL_NORMAL, ORIGINAL_STICKER and ORIGINAL_MV to 0, 1 and 2; getValue returns that
 * integer from the final value field.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum OriginalType {
    ORIGINAL_NORMAL(0),
    ORIGINAL_STICKER(1),
    ORIGINAL_MV(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    OriginalType(int i) {
        this.value = i;
    }
}
