/*
 * A frame layout that lets an outside listener see each touch event dispatched to it before its
 * children receive it. The listener only observes: it cannot consume or change the event, and the
 * normal FrameLayout dispatch result is returned.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidesFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DispatchTouchListener dispatchTouchListener;

    public interface DispatchTouchListener {
        void onDispatchTouch(MotionEvent motionEvent);
    }

    public final void setDispatchTouchListener(DispatchTouchListener dispatchTouchListener) {
        if (PatchProxy.proxy(new Object[]{dispatchTouchListener}, this, changeQuickRedirect, false, 67770).isSupported) {
            return;
        }
        this.dispatchTouchListener = dispatchTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 67767);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        DispatchTouchListener dispatchTouchListener = this.dispatchTouchListener;
        if (dispatchTouchListener != null) {
            // Called for every event type, down, move, up and cancel alike, before super runs;
            // nothing is reported while the listener is null.
            dispatchTouchListener.onDispatchTouch(ev);
        }
        // The return value comes from the normal dispatch alone, so the listener has no effect on
        // whether the touch is handled.
        return super.dispatchTouchEvent(ev);
    }

    public SlidesFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public SlidesFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SlidesFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0, so
     * the one-argument constructor (mask 6) gets both defaults.
     */
    public SlidesFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
