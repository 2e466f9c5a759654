/*
 * A LinearLayout that lets outside code see every touch event reaching it before normal dispatch.
 * Listeners registered through addListener are called in the order they were added from
 * dispatchTouchEvent, which then hands the event to the standard LinearLayout dispatch and returns
 * that result, so listeners cannot change whether the touch is consumed. The listener list is
 * emptied when the view is detached, so listeners must be added again after reattachment. Each
 * method first returns early when PatchProxy reports a supported replacement.
 */
package com.ss.android.ugc.sicily.share.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchWrapperLinearLayout extends LinearLayout {

    /**
     * Keeps listeners in registration order; adding the same listener twice makes it run twice,
     * and only detach removes any.
     */
    public final ArrayList<OnDispatchTouchListener> listeners = new ArrayList<>();

    public interface OnDispatchTouchListener {
        void onDispatchTouch(MotionEvent motionEvent);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final void addListener(OnDispatchTouchListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 66763).isSupported) {
            return;
        }
        listeners.add(listener);
    }

    @Override public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66765).isSupported) {
            return;
        }
        // Clearing before super drops every listener reference held by this view.
        listeners.clear();
        super.onDetachedFromWindow();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 66761);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A listener that calls addListener from inside this loop would make the ArrayList
        // iterator throw ConcurrentModificationException.
        for (OnDispatchTouchListener l : listeners) {
            l.onDispatchTouch(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public SearchWrapperLinearLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public SearchWrapperLinearLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attributeSet.
        this(context, attributeSet, 0, 4, null);
    }

    public SearchWrapperLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Default-arguments constructor: bit 2 of mask defaults attributeSet, bit 4 defaults defStyleAttr.
    public SearchWrapperLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
        DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
