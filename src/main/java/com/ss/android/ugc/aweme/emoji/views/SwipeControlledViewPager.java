/*
 * A SafeViewPager whose user swiping can be turned off. While swipeEnabled is false, both touch
 * methods return false without calling the superclass, so the pager neither steals touches from
 * its pages nor scrolls by dragging. Page changes made through ViewPager's own API are not
 * blocked, and swipeEnabled starts as true.
 */
package com.ss.android.ugc.aweme.emoji.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SwipeControlledViewPager extends SafeViewPager {
    /**
     * This class's own proxy field, separate from the quickRedirect inherited from SafeViewPager.
     */
    public static ChangeQuickRedirect quickRedirect6;
    public boolean swipeEnabled = true;

    public void setSwipeEnabled(boolean z) {
        // Takes effect from the next touch event, so flipping it mid-drag stops the drag from
        // being handled further.
        this.swipeEnabled = z;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect6, false, 6756);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean z = false;
        if (this.swipeEnabled) {
            // The super call still goes through SafeViewPager's exception catching.
            z = super.onInterceptTouchEvent(motionEvent);
        }
        return z;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect6, false, 6757);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean z = false;
        if (this.swipeEnabled) {
            z = super.onTouchEvent(motionEvent);
        }
        return z;
    }

    public SwipeControlledViewPager(Context context) {
        super(context);
    }

    public SwipeControlledViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
