/*
 * Detects double taps on top of DiggLayout by judging each new ACTION_DOWN against the down stored
 * from the previous tap. A pair counts when the tap is still armed, the time gap is within bounds,
 * and the two downs are close together. The armed flag is set on each down and cleared by moving
 * past the slop or by a second finger. A matched pair may draw a digg and is reported to
 * DiggTouchListener. onTouchEvent returns true only for the down that completes a double tap.
 * Stored events are copies from MotionEvent.obtain and are recycled before being replaced.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.DiggLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidesDiggLayout extends DiggLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int doubleTapSlop;
    /**
     * Cached at construction so distance checks can compare squared distances without a square
     * root.
     */
    public int doubleTapSlopSquared;
    public boolean doubleTapDetected;
    /**
     * True from a down until a move past the slop, a second finger, or resetTapState; a down can
     * pair with the previous one only while this is set.
     */
    public boolean tapArmed;
    /**
     * Copy of the last down event, compared against the next down; currentDown holds the copy of
     * the down now in progress.
     */
    public MotionEvent previousDown;
    public MotionEvent currentDown;
    /**
     * Position of the latest down, used by ACTION_MOVE to measure drift.
     */
    public float downX;
    public float downY;
    public DiggTouchListener actionListener;

    public interface DiggTouchListener {
        boolean canDigg();

        void onDoubleTap(MotionEvent motionEvent);
    }

    /**
     * Disarms the tap and releases the stored down, so the next down cannot pair with anything
     * earlier.
     */
    public final void resetTapState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67761).isSupported) {
            return;
        }
        this.tapArmed = false;
        MotionEvent motionEvent = this.previousDown;
        if (motionEvent != null) {
            motionEvent.recycle();
        }
        this.previousDown = null;
    }

    public final void setActionListener(DiggTouchListener diggTouchListener) {
        if (PatchProxy.proxy(new Object[]{diggTouchListener}, this, changeQuickRedirect, false, 67765).isSupported) {
            return;
        }
        this.actionListener = diggTouchListener;
    }

    private final void notifyDoubleTap(MotionEvent second) {
        if (PatchProxy.proxy(new Object[]{second}, this, changeQuickRedirect, false, 67762).isSupported || second == null) {
            return;
        }
        DiggTouchListener diggTouchListener = this.actionListener;
        if (diggTouchListener != null) {
            // When canDigg returns false, addDigg draws at the second tap's coordinates;
            // onDoubleTap is called in either case.
            if (!diggTouchListener.canDigg()) {
                addDigg(second.getX(), second.getY());
            }
            diggTouchListener.onDoubleTap(second);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 67763);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.doubleTapDetected = false;
                MotionEvent motionEvent = this.currentDown;
                if (motionEvent != null) {
                    motionEvent.recycle();
                }
                this.currentDown = MotionEvent.obtain(event);
                // The check runs before previousDown is replaced, because it needs the older
                // event. The previous down is passed for both the first down and the first up, so
                // the time gap is measured between the two downs.
                if (isDoubleTap(this.previousDown, this.previousDown, event)) {
                    this.doubleTapDetected = true;
                    notifyDoubleTap(this.currentDown);
                }
                MotionEvent motionEvent2 = this.previousDown;
                if (motionEvent2 != null) {
                    motionEvent2.recycle();
                }
                // After the check, this down becomes the new previous one and the tap is armed
                // again. So a third quick tap can pair with the second and count as another double
                // tap.
                this.previousDown = MotionEvent.obtain(event);
                this.tapArmed = true;
                this.downX = event.getX();
                this.downY = event.getY();
                // Returning true claims the gesture only on the down that completes a double tap;
                // other downs are left for other handlers.
                return this.doubleTapDetected;
            case MotionEvent.ACTION_UP:
            default:
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moving beyond the slop cancels the pending tap
                float deltaX = event.getX() - this.downX;
                float deltaY = event.getY() - this.downY;
                // The deltas are cut to ints before squaring, so a drift of (5.9, 0) counts as 25;
                // only a distance strictly above the slop disarms the tap.
                if ((((int) deltaX) * ((int) deltaX)) + (((int) deltaY) * ((int) deltaY)) > this.doubleTapSlopSquared) {
                    this.tapArmed = false;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                return false;
            case MotionEvent.ACTION_OUTSIDE:
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means this is not a tap, so the pending tap and the stored down
                // are dropped.
                resetTapState();
                return false;
        }
    }

    private final boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{firstDown, firstUp, secondDown}, this, changeQuickRedirect, false, 67766);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!(firstDown == null || firstUp == null || secondDown == null)) {
            if (!this.tapArmed) {
                return false;
            }
            // Event times are in milliseconds. Example: downs at 1000 and 1150 give 150, which
            // passes when the platform double-tap timeout is at least 150; a gap under 40 is
            // rejected.
            long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
            if (deltaTime <= ((long) ViewConfiguration.getDoubleTapTimeout()) && deltaTime >= 40) {
                int deltaX = ((int) firstDown.getX()) - ((int) secondDown.getX());
                int deltaY = ((int) firstDown.getY()) - ((int) secondDown.getY());
                // Example: with a slop of 100 the squared limit is 10000, and downs 30 and 40
                // apart give 900+1600=2500, which counts as a double tap; the limit itself is
                // excluded.
                return (deltaX * deltaX) + (deltaY * deltaY) < this.doubleTapSlopSquared;
            }
        }
        return false;
    }

    public SlidesDiggLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public SlidesDiggLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SlidesDiggLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The slop is the platform's double-tap distance scaled for this display.
        this.doubleTapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
        int slop = this.doubleTapSlop;
        this.doubleTapSlopSquared = slop * slop;
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyle with 0; the
     * one-argument constructor passes 6, so both defaults apply.
     */
    public SlidesDiggLayout(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
