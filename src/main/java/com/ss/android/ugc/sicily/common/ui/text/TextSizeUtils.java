/*
 * Static conversions between dp, sp and px, based on the system display metrics and font scale,
 * not on a view's own resources. The Compat and From variants pass through to dpToPx, spToPx,
 * pxToDp and pxToSp, so a change to one of those four reaches every caller in AutoSizeTextView.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.content.res.Resources;
import android.util.TypedValue;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextSizeUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static final float dpToPxCompat(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48964);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : dpToPx(f);
    }

    public static final float pxToDp(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48969);
        // E.g. 48 px at density 3 is 16 dp.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : f / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float pxToSp(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48966);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        float fontScale = Resources.getSystem().getConfiguration().fontScale;
        // Rounded to a whole number.
        return (float) ((int) ((fontScale >= 1.0f ? f / density / fontScale : f / density * fontScale) + 0.5f));
    }

    public static final float dpFromPx(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48970);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : pxToDp(f);
    }

    public static final float spFromPx(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48968);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : pxToSp(f);
    }

    public static final float spToPxCompat(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48967);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : spToPx(f);
    }

    public static final float dpToPx(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48963);
        // Not rounded, so fractional pixels pass through.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : f * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float spToPx(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, quickRedirect, true, 48965);
        // Uses the platform conversion, which applies density and font scale; e.g. 14 sp at
        // density 3 and scale 1 is 42 px.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, Resources.getSystem().getDisplayMetrics());
    }
}
