package com.ss.android.ugc.aweme.im.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks made before the IM shows or dismisses a window over the navigation bar.
 */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    /**
     * True when a window may still be attached to the context: it is not null and, when it belongs
     * to an activity, that activity is neither finishing nor destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** The height in pixels of the system navigation bar, 0 when the system reports none. */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height of the virtual (on-screen) navigation bar; the same as getNavigationBarHeight. */
    public static int getVirtualBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }
}
