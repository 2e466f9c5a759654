/*
 * Pairs PoiTextEffectType_None with 0 and PoiTextEffectType_HighLight with 1; getValue returns the
 * stored integer, not the constant itself.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiTextEffectType {
    PoiTextEffectType_None(0),
    PoiTextEffectType_HighLight(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiTextEffectType(int i) {
        this.value = i;
    }
}
