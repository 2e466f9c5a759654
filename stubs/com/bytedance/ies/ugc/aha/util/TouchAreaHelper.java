// Stands for the maker's aha utility SDK: widens a view's touch area by the given pixels on each
// side, through a TouchDelegate on its parent, once the view is laid out.
package com.bytedance.ies.ugc.aha.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaHelper {
    public static final Companion Companion = new Companion();
    private static final TouchAreaHelper INSTANCE = new TouchAreaHelper();

    public static final class Companion {
        public TouchAreaHelper getInstance() {
            return INSTANCE;
        }
    }

    public void expandTouchArea(final View view, final int left, final int top, final int right, final int bottom) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect area = new Rect();
                view.getHitRect(area);
                area.left -= left;
                area.top -= top;
                area.right += right;
                area.bottom += bottom;
                parent.setTouchDelegate(new TouchDelegate(area, view));
            }
        });
    }
}
