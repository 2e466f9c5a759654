/*
 * Follows touch gestures on an EditText and cancels its pending long press once the finger moves
 * farther than the system touch slop from where it went down. The caller feeds each MotionEvent to
 * handleTouchEvent. ACTION_DOWN records the start point, ACTION_MOVE compares against it, and
 * ACTION_UP or ACTION_CANCEL clears the moved flag for the next gesture.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TouchSlopTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start coordinates in the view's own space. They are -1 until the first ACTION_DOWN and are
     * not reset between gestures, so a move with no prior down is measured from (-1, -1).
     */
    public float downX;
    public float downY;
    public final EditText editText;
    public boolean touchMoved;

    /**
     * The slop is the device-scaled value in pixels, and either axis alone going past it counts.
     * With a slop of 8, a down at (10, 10) and a move to (15, 19) give dx 5 and dy 9, so the
     * result is true.
     */
    private final boolean isBeyondTouchSlop(MotionEvent motionEvent) {
        boolean z;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 14950);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Read from ViewConfiguration on every call, not cached.
        int scaledTouchSlop = ViewConfiguration.get(this.editText.getContext()).getScaledTouchSlop();
        float abs = Math.abs(motionEvent.getX() - this.downX);
        float f = (float) scaledTouchSlop;
        if (abs > f || Math.abs(motionEvent.getY() - this.downY) > f) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public TouchSlopTracker(EditText editText2) {
        this.editText = editText2;
        this.downX = -1.0f;
        this.downY = -1.0f;
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        if (!PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 14949).isSupported) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    return;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.touchMoved = false;
                    return;
                case MotionEvent.ACTION_MOVE:
                    // Once touchMoved is true, later moves are ignored, so cancelLongPress runs at
                    // most once per gesture.
                    if (!this.touchMoved) {
                        this.touchMoved = isBeyondTouchSlop(motionEvent);
                        if (this.touchMoved) {
                            this.editText.cancelLongPress();
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
