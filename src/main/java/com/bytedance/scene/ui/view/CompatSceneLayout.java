/*
 * A LinearLayout that hands window insets to its children in a fixed order: the status bar view
 * first, then the navigation bar view, then every other child in index order. Each view receives
 * the insets returned by the one before it, and dispatch stops as soon as the insets come back
 * consumed. Both bar views are looked up by id, and each must be a direct child of this layout.
 */
package com.bytedance.scene.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.bytedance.scene.ui.R;

public class CompatSceneLayout extends LinearLayout {
    public CompatSceneLayout(Context context) {
        super(context);
    }

    public CompatSceneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatSceneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompatSceneLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        StatusBarView statusBarView = findViewById(R.id.fl_status_bar);
        if (statusBarView != null) {
            // findViewById searches the whole subtree, so a bar view nested deeper would still be
            // found; this check rejects that case with an exception.
            if (statusBarView.getParent() != this) {
                throw new IllegalStateException("StatusBarView parent must be " + getClass().getSimpleName());
            }
            insets = statusBarView.dispatchApplyWindowInsets(insets);
        }
        if (insets.isConsumed()) {
            return insets;
        }
        NavigationBarView navigationBarView = findViewById(R.id.fl_navigation_bar);
        if (navigationBarView != null) {
            if (navigationBarView.getParent() != this) {
                throw new IllegalStateException("NavigationBarView parent must be " + getClass().getSimpleName());
            }
            insets = navigationBarView.dispatchApplyWindowInsets(insets);
        }
        if (insets.isConsumed()) {
            return insets;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The bar views already had their turn above, so they are skipped here and never
            // receive the insets twice.
            if (child == statusBarView || child == navigationBarView) {
                continue;
            }
            insets = child.dispatchApplyWindowInsets(insets);
            if (insets.isConsumed()) {
                return insets;
            }
        }
        return insets;
    }
}
