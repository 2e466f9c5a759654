/*
 * Converts density-independent pixels to pixels for a context's display. It adds half a pixel so
 * that a later int cast rounds to the nearest pixel.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DimensionsKt {
    public static ChangeQuickRedirect redirect;

    public static final float dpToPx(Context receiver, float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver, new Float(dp)}, null, redirect, true, 71008);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // At density 2.0, 3 dp gives 6.5, which an int cast turns into 6.
        return dp * receiver.getResources().getDisplayMetrics().density + 0.5f;
    }
}
