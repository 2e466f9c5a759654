/*
 * Pairs PoiNodeText with 1 and PoiNodeImg with 2; numbering starts at 1, so getValue is one above
 * ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiNodeType {
    PoiNodeText(1),
    PoiNodeImg(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiNodeType(int i) {
        this.value = i;
    }
}
