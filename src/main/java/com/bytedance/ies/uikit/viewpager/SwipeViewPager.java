/*
 * Pager whose swiping can be turned off. One flag, on by default, gates both of ViewPager's touch
 * entry points.
 */
package com.bytedance.ies.uikit.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager whose swiping between pages can be switched off; while off, touches go to the pages.
 */
public class SwipeViewPager extends SSViewPager {
    private boolean swipeEnabled = true;

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off, the pager never intercepts, so a drag stays with the child page
        // instead of turning the page.
        return this.swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while off also keeps the pager from consuming touches that reach it
        // directly.
        return this.swipeEnabled && super.onTouchEvent(ev);
    }
}
