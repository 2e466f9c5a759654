/*
 * Tells click handlers whether a view was clicked too soon after its last accepted click, keeping
 * one millisecond timestamp per view in a shared static weak map reached through INSTANCE.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.WeakHashMap;

import kotlin.Metadata;

@Metadata
public final class ClickDebouncer {
    /**
     * Keys are held weakly, so an entry is dropped once its view is garbage collected.
     */
    public static final WeakHashMap<View, Long> lastClickTimes = new WeakHashMap<>();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ClickDebouncer INSTANCE = new ClickDebouncer();

    public final boolean isRapidClick(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49537);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : isRapidClick(view, 1200);
    }

    // Returns true when the view was clicked again within the interval (in milliseconds).
    public final boolean isRapidClick(View view, long j) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, new Long(j)}, this, changeQuickRedirect, false, 49538);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        WeakHashMap<View, Long> weakHashMap = lastClickTimes;
        Long l = weakHashMap.get(view);
        // Monotonic milliseconds from nanoTime divided by 1,000,000, so changes to the wall clock
        // do not move the gap.
        long nanoTime = System.nanoTime() / 1000000;
        if (l == null) {
            weakHashMap.put(view, Long.valueOf(nanoTime));
            return false;
        } else if (nanoTime - l.longValue() <= j) {
            return true;
        } else {
            weakHashMap.put(view, Long.valueOf(nanoTime));
            return false;
        }
    }
}
