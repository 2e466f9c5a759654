/*
 * Maps DEFAULT_SUBTITLE to 0 and DCD, VOUCHER, RANK and CATEGORY to 1 through 4; getValue returns
 * the code the constructor stored.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiSubtitleType {
    DEFAULT_SUBTITLE(0),
    DCD(1),
    VOUCHER(2),
    RANK(3),
    CATEGORY(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiSubtitleType(int i) {
        this.value = i;
    }
}
