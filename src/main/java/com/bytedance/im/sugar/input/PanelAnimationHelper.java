package com.bytedance.im.sugar.input;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the heights of the panel host and its views while panels switch.
 */
public final class PanelAnimationHelper {
    private PanelAnimationHelper() {
    }

    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Gives the layout the height; while a panel other than hidden is the target, the list is
     * kept scrolled to its end.
     */
    public static void resizeLayout(View layout, int height, RecyclerView recyclerView, int panelType) {
        setViewHeight(layout, height);
        if (recyclerView != null && panelType != -1) {
            recyclerView.scrollBy(0, Integer.MAX_VALUE);
        }
    }
}
