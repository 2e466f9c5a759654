/*
 * Fixed table that maps a base text size in sp to a larger maximum size, plus a line-spacing cap
 * derived from a size; AutoSizeTextView uses both.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextSizeMapper {
    public static ChangeQuickRedirect quickRedirect;
    public static final TextSizeMapper INSTANCE = new TextSizeMapper();

    public final float mapFontSize(float f) {
        float mapped;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 49052);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // Only exact matches hit the table: 12 gives 16, 13 or 14 give 18, 15 or 16 give 21, 17
        // gives 22 and 20 gives 24. Any other value becomes the size plus 4, with a floor of 21,
        // so 18 gives 22 and 10 gives 21.
        if (f == 12.0f) {
            mapped = 16.0f;
        } else if (f == 13.0f || f == 14.0f) {
            mapped = 18.0f;
        } else if (f == 15.0f || f == 16.0f) {
            mapped = 21.0f;
        } else if (f == 17.0f) {
            mapped = 22.0f;
        } else if (f == 20.0f) {
            mapped = 24.0f;
        } else {
            return Math.max(21.0f, f + 4.0f);
        }
        return mapped;
    }

    public final float getLineSpacingFor(float f) {
        // Adds 4 below 22 and 6 from 22 up; e.g. 16 gives 20 and 24 gives 30.
        return f + ((float) ((f < ((float) 22) ? 4 : 6)));
    }
}
