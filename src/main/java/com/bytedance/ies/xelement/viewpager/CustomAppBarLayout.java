package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of FoldLayout. Whether a drag that starts on the bar (and on the tab bar inside it)
 * scrolls the bar is switched with setIsEnableTabbarDrag; it is on until switched off.
 */
public class CustomAppBarLayout extends AppBarLayout {
    public boolean isEnableTabbarDrag = true;

    public CustomAppBarLayout(Context context) {
        super(context);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setIsEnableTabbarDrag(boolean enable) {
        this.isEnableTabbarDrag = enable;
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // Read on each drag, so a later switch applies without a new behavior.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return CustomAppBarLayout.this.isEnableTabbarDrag;
            }
        });
        return behavior;
    }
}
