/*
 * Detects a second click on the same view that comes too soon after the first, so callers can
 * ignore it. The singleton keeps one weak map, shared by all callers, that records the time of
 * each view's last accepted click. isRapidClick compares the current time with that record and
 * refreshes it only when a click is accepted. The one-argument overload and isRapidClick$default
 * supply clickIntervalMs as the window, and clear empties the map.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.WeakHashMap;

import kotlin.Metadata;

@Metadata
public final class ClickDebouncer {
    public static final ClickDebouncer INSTANCE = new ClickDebouncer();
    /**
     * Default window in milliseconds. Because it is a mutable static, changing it affects every
     * later check that uses the default interval.
     */
    public static int clickIntervalMs = 1200;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak keys let views that are no longer referenced elsewhere leave the map without a call to
     * clear.
     */
    public static final WeakHashMap<View, Long> lastClickTimes = new WeakHashMap<>();

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29750).isSupported) {
            return;
        }
        lastClickTimes.clear();
    }

    public final boolean isRapidClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29751);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Passes mask 2 so that the $default helper replaces the 0 placeholder with
        // clickIntervalMs.
        return isRapidClick$default(this, view, 0, 2, null);
    }

    public final boolean isRapidClick(View view, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Long.valueOf(j)}, this, changeQuickRedirect, false, 29752);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = false;
        if (view == null) {
            return false;
        }
        Long l = lastClickTimes.get(view);
        // Milliseconds derived from the monotonic nanosecond clock, so changes to the wall clock
        // do not distort the gap.
        long nanoTime = System.nanoTime() / 1000000;
        if (l == null) {
            lastClickTimes.put(view, Long.valueOf(nanoTime));
            return false;
        }
        // A gap equal to or inside the window counts as rapid and leaves the stored time
        // unchanged, so the window is measured from the last accepted click. With 1200 ms, taps at
        // 0, 800 and 1500 ms give false, true and false.
        if (nanoTime - l.longValue() <= j) {
            z = true;
        } else {
            lastClickTimes.put(view, Long.valueOf(nanoTime));
        }
        return z;
    }

    // Bit 2 of the mask selects the default click interval
    public static boolean isRapidClick$default(ClickDebouncer clickDebouncer, View view, long j, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickDebouncer, view, Long.valueOf(j), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 29749);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((i & 2) != 0) {
            j = (long) clickIntervalMs;
        }
        return clickDebouncer.isRapidClick(view, j);
    }
}
