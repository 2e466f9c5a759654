/*
 * A FrameLayout that checks the calling thread on every layout request and child invalidation.
 * When the caller is not on the main thread it calls reportLayoutIssue, then carries on with the
 * normal framework behaviour.
 */
package com.bytedance.ies.uikit.monitor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.HashMap;

public class MonitorFrameLayout extends FrameLayout {
    public static boolean isMainThread() {
        // Compares loopers, so a background thread that has its own Looper still counts as off the
        // main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void reportLayoutIssue() {
        if (com.bytedance.ies.uikit.config.UiKitConfig.getMonitor() != null) {
            HashMap<String, String> map = new HashMap<>();
        }
    }

    @Override
    public void requestLayout() {
        if (!isMainThread()) {
            reportLayoutIssue();
        }
        super.requestLayout();
    }

    public MonitorFrameLayout(Context context) {
        super(context);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        if (!isMainThread()) {
            reportLayoutIssue();
        }
        return super.invalidateChildInParent(location, dirty);
    }
}
