/*
 * Reports whether a context's current configuration lays out right-to-left, and the hotfix proxy
 * can supply the answer instead.
 */
package com.ss.android.ugc.asve.c;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LayoutUtils {
    public static ChangeQuickRedirect changeRedirect;
    public static final LayoutUtils INSTANCE = new LayoutUtils();

    public static final boolean isRtlLayout(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 2560);
        // Starts as false, so any direction other than right-to-left, including left-to-right,
        // yields false.
        boolean isRtl = false;
        // A supported proxy result is unboxed and returned before the context is touched.
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 1 == View.LAYOUT_DIRECTION_RTL
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            isRtl = true;
        }
        return isRtl;
    }
}
