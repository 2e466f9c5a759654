package com.ss.android.ugc.aweme.common.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a repeated tap (or key press) on the same view within a short interval from a new one, so
 * that handlers can drop the repeat.
 */
public final class ClickGuard {
    private static long lastClickTime;
    private static int lastViewKey;

    private ClickGuard() {
    }

    /**
     * Whether this call comes within intervalMillis of the previous call for the same view (a null
     * view counts as one view). Every call is remembered as the latest.
     */
    public static synchronized boolean isDoubleClick(View view, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        int key = view != null ? System.identityHashCode(view) : 0;
        boolean repeated = key == lastViewKey && now - lastClickTime < intervalMillis;
        lastViewKey = key;
        lastClickTime = now;
        return repeated;
    }
}
