package com.bytedance.ies.dmt.ui.util;

import android.view.View;

import com.bytedance.ies.dmt.ui.widget.PressAlphaTouchListener;

/**
 * The common touch style of tappable dmt views: the view dims while pressed.
 */
public final class ViewStyleHelper {
    private ViewStyleHelper() {
    }

    public static void apply(View view) {
        if (view != null) {
            view.setOnTouchListener(new PressAlphaTouchListener(0.5f, 1.0f));
        }
    }
}
