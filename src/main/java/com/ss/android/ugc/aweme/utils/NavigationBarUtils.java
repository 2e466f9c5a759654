/*
 * Colors the system navigation bar of an Activity or Window with the app's status_bar_bg color
 * and, on API 26 and above, also sets the light navigation bar flag. The Context overload reaches
 * the window through an Activity. Both paths end in a private method called through the single
 * INSTANCE_HOLDER object.
 */
package com.ss.android.ugc.aweme.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class NavigationBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NavigationBarUtils INSTANCE_HOLDER = new NavigationBarUtils();

    /**
     * Does nothing unless context is an Activity, because the window is taken from the Activity.
     * An application context is ignored without an error.
     */
    public static final void applyNavigationBarColorFromContext(Context context) {
        Activity activity = null;
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 40470).isSupported) {
            return;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        Activity activity2 = activity;
        if (activity2 != null) {
            applyNavigationBarColor(context, activity2.getWindow());
        }
    }

    public static final void applyNavigationBarColor(Context context, Window window) {
        if (PatchProxy.proxy(new Object[]{context, window}, null, changeQuickRedirect, true, 40471).isSupported) {
            return;
        }
        // A null context or window skips every change. The flag is ORed into the current
        // visibility bits, so flags that were already set, such as full-screen ones, are kept.
        if (context != null && window != null) {
            int color = context.getResources().getColor(R.color.status_bar_bg);
            INSTANCE_HOLDER.setNavigationBarColorValue(window, color);
            if (Build.VERSION.SDK_INT >= 26) {
                // 0x10: light navigation bar flag
                window.getDecorView().setSystemUiVisibility(16 | window.getDecorView().getSystemUiVisibility());
            }
        }
    }

    private final void setNavigationBarColorValue(Window $this$navigationBarColor, int color) {
        if (PatchProxy.proxy(new Object[]{$this$navigationBarColor, new Integer(color)}, this, changeQuickRedirect, false, 40472).isSupported) {
            return;
        }
        $this$navigationBarColor.setNavigationBarColor(color);
    }
}
