// Stands for the maker's aha utility SDK: the device's safe insets, the edges the system bars take
// from the front activity's window (0 on an edge with no bar, or with no activity in front).
package com.bytedance.ies.ugc.aha.util;

import android.app.Activity;
import android.view.WindowInsets;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

public final class DeviceInsets {
    public static final Companion Companion = new Companion();
    private static final DeviceInsets INSTANCE = new DeviceInsets();

    public static final class Companion {
        public DeviceInsets getInstance() {
            return INSTANCE;
        }
    }

    public static final class SafeInsets {
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        public SafeInsets(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }

    public SafeInsets getSafeInsets() {
        Activity activity = AppContextManager.getCurrentActivity();
        WindowInsets insets = activity != null && activity.getWindow() != null
                ? activity.getWindow().getDecorView().getRootWindowInsets() : null;
        if (insets == null) {
            return new SafeInsets(0, 0, 0, 0);
        }
        return new SafeInsets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
