package com.ss.android.ugc.aweme.views;

import android.view.View;

/**
 * Visibility helpers that hand the view back for chaining.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /**
     * Sets the view GONE and returns it.
     */
    public static View hide(View view) {
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
