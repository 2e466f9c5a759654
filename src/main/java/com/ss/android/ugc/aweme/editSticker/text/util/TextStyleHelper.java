/*
 * Provides text style helpers through the single INSTANCE. mapColor turns a color int into another
 * fixed color int. getScaledSize rescales a size by comparing 4dp with 28sp on the given context's
 * display.
 */
package com.ss.android.ugc.aweme.editSticker.text.util;

import android.content.Context;
import android.util.TypedValue;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class TextStyleHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TextStyleHelper INSTANCE = new TextStyleHelper();

    public final int mapColor(int i) {
        // Five listed input colors map to fixed outputs, and the inputs -1 and -864954 give the
        // same result. Any other input falls to the default case.
        switch (i) {
            case -469015:
                // Casting the long literal to int keeps its low 32 bits, so the result is the
                // matching negative int.
                return (int) 4291979155L;
            case -27843:
                return (int) 4282914310L;
            case -1:
                return (int) 4278190080L;
            case -14400333:
                return (int) 4294102342L;
            case -864954:
                return (int) 4278190080L;
            default:
                return (int) 4294967295L;
        }
    }

    public final float getScaledSize(Context context, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(f)}, this, changeQuickRedirect, false, 5365);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // Converts 28sp to pixels using the display metrics, so the result follows both screen
        // density and the user's font scale.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28.0f, context.getResources().getDisplayMetrics());
        // Returns f multiplied by the pixel size of 4dp divided by the pixel size of 28sp. For
        // example, if 4dp came to 8px and 28sp to 56px, an f of 70 would give 10.
        return (DisplayUtils.dpToPx(context, 4.0f) / applyDimension) * f;
    }
}
