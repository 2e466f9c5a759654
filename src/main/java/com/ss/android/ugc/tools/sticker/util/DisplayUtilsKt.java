/*
 * Static helpers that convert dp to pixels using a context's display density and that read the
 * screen width in pixels from the system display metrics.
 */
package com.ss.android.ugc.tools.sticker.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * 显示相关工具：dp 转 px、屏幕宽度
 */
@Metadata
public final class DisplayUtilsKt {

    public static final float dpToPx(Context $this$dpToPx, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this$dpToPx, new Float(dp)}, null, changeQuickRedirect, true, 71432);
        if (result.isSupported) {
            return (Float) result.result;
        }

        // The 0.5 is added but the result stays a float, so it rounds to nearest only when the
        // caller truncates it to int. Example: 10 dp at density 2.75 gives 28.0, and at density
        // 1.5 it gives 15.5, which truncates to 15.
        return (dp * $this$dpToPx.getResources().getDisplayMetrics().density) + 0.5F;
    }


    public static final int getScreenWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 71434);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Uses the system Resources rather than the context's, so the width comes from the system
        // display metrics; when they are null, 0 is returned.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DisplayUtilsKt INSTANCE;
    static {
        DisplayUtilsKt instance = new DisplayUtilsKt();
        INSTANCE = instance;
    }

}
