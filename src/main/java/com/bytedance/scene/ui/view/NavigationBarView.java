package com.bytedance.scene.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stands in for the navigation bar at the bottom of a CompatSceneLayout: it takes the bottom
 * system-window inset as its height and consumes it, so the other children are laid out above
 * the bar.
 */
public class NavigationBarView extends View {
    public WindowInsetsCompat lastWindowInsets;

    public NavigationBarView(Context context) {
        super(context);
        init();
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat newInsets) {
                // While GONE, insets pass through untouched.
                if (getVisibility() == GONE) {
                    lastWindowInsets = null;
                    return newInsets;
                }
                if (!newInsets.equals(lastWindowInsets)) {
                    lastWindowInsets = newInsets;
                    requestLayout();
                }
                return newInsets.replaceSystemWindowInsets(newInsets.getSystemWindowInsetLeft(),
                        newInsets.getSystemWindowInsetTop(), newInsets.getSystemWindowInsetRight(), 0);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lastWindowInsets != null) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(lastWindowInsets.getSystemWindowInsetBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
