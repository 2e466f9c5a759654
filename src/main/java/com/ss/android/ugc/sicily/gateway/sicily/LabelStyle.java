/*
 * Gives three label styles int codes 0 to 2, returned by getValue and equal to each constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum LabelStyle {
    LABEL_RELATION(0),
    LABEL_NORMAL(1),
    LABEL_CUSTOM_COLOR(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    LabelStyle(int value) {
        this.value = value;
    }
}
