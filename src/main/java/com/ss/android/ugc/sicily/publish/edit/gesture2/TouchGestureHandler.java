/*
 * Forwards raw touch events to a target view, but only after a tap, a long press or an onTouch
 * callback has fired. onSingleTap, onLongPress and onTouch set pendingDispatch. The next
 * onTouchEvent sends that raw event to targetView and then clears the flag, so forwarding depends
 * on the gesture layer calling a marking callback before the raw event reaches onTouchEvent.
 * onDown returns the current value of enabledProvider. Every other callback returns false, or does
 * nothing in the case of onTouchEnd. Wherever a method checks a supported hotfix redirect, that
 * redirect's result replaces the method body.
 */
package com.ss.android.ugc.sicily.publish.edit.gesture2;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bytedance.gesture.layout.GestureBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class TouchGestureHandler implements GestureBase.OnGestureListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read fresh on each onDown call, and its value becomes onDown's result, so it can change
     * between gestures.
     */
    public final Function0<Boolean> enabledProvider;
    /**
     * Set by markPending and cleared on every raw touch event, whether or not the event was dispatched.
     */
    public boolean pendingDispatch;
    /**
     * Receives the raw MotionEvent in onTouchEvent whenever a marking callback has fired since the
     * previous raw event.
     */
    public final View targetView;

    // Remember that the next up event has to be forwarded to the target view
    private final void markPending() {
        pendingDispatch = true;
    }

    @Override
    public boolean onGestureStart() {
        return false;
    }

    @Override
    public boolean onGestureFinish() {
        return false;
    }

    @Override
    public boolean onUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        // When the redirect is supported, its result is returned and the pending flag is left
        // untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 56294);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false after marking, so the long press is not reported as handled even though
        // the next raw event will be forwarded.
        markPending();
        return false;
    }

    @Override
    public boolean onScaleChange(float factor) {
        return false;
    }

    @Override
    public boolean onTouchBegin(TouchEvent touchEvent, float dx, float dy) {
        return false;
    }

    @Override
    public boolean onMoveEvent(MoveEvent moveEvent) {
        return false;
    }

    @Override
    public boolean onRotate(float rotation) {
        return false;
    }

    @Override
    public boolean onRotateEnd(float factor) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTap(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 56297);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Marks the same way as onLongPress, so a single tap also queues the next raw event for
        // forwarding.
        markPending();
        return false;
    }

    @Override
    public void onTouchEnd(TouchEvent touchEvent) {
    }

    /**
     * Neither argument is checked here. enabledProvider is first invoked in onDown, and targetView
     * is first used when an event is forwarded.
     */
    public TouchGestureHandler(View targetView, Function0<Boolean> enabledProvider) {
        this.targetView = targetView;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 56296);
        // Example: if enabledProvider yields true, onDown returns true; if it yields false, onDown
        // returns false and declines the down event.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.enabledProvider.invoke().booleanValue();
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 56293).isSupported) {
            return;
        }
        // With no prior tap, long press or onTouch, the raw event is not forwarded and is simply
        // dropped here.
        if (this.pendingDispatch) {
            try {
                // Any Exception thrown while the target view dispatches the event is swallowed, so
                // the flag below is still cleared and a failed dispatch cannot be retried with a
                // later event.
                this.targetView.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
            }
        }
        this.pendingDispatch = false;
    }

    @Override
    public boolean onTouch(TouchEvent touchEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{touchEvent}, this, quickRedirect, false, 56295);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Every TouchEvent that reaches onTouch also sets the flag, so forwarding is not limited
        // to taps and long presses.
        markPending();
        return false;
    }
}
