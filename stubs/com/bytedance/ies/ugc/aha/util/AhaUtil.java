// Stands for the maker's aha utility SDK: its view helper converts dp to px and widens a view's
// touch area (negative left/top and positive right/bottom offsets grow it) through TouchAreaHelper.
package com.bytedance.ies.ugc.aha.util;

import android.content.res.Resources;
import android.view.View;

public final class AhaUtil {
    private static final ViewHelper VIEW_HELPER = new ViewHelper();

    private AhaUtil() {
    }

    public static ViewHelper viewHelper() {
        return VIEW_HELPER;
    }

    public static final class ViewHelper {
        public int dp2px(float dp) {
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }

        public void expandTouchArea(View view, int left, int top, int right, int bottom) {
            TouchAreaHelper.Companion.getInstance().expandTouchArea(view, -left, -top, right, bottom);
        }
    }
}
