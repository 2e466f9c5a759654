/*
 * Feeds each touch event to a two-finger detector, a TouchEvent scale detector and a
 * GestureDetectorCompat, and forwards their callbacks to one replaceable GestureListener. Every
 * adapter reads the listener field at call time and returns false, or does nothing, while it is
 * null. The enabled flag limits input: when it is false, the two-finger detector gets no events,
 * events with more than one pointer are dropped, and double taps are not forwarded. The
 * constructor builds the adapters before the detectors that hold them.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

public final class GestureController {
    public final GestureDetector.OnGestureListener gestureListener;
    /**
     * Mutable and nullable; a new value takes effect on the next callback because no adapter keeps
     * its own copy.
     */
    public GestureListener listener;
    public final GestureDetector.OnDoubleTapListener onDoubleTapListener;
    public final TwoFingerGestureDetector.TwoFingerListener twoFingerListener;
    public final TouchEvent.OnScaleListener scaleListener;
    public final GestureDetectorCompat gestureDetector;
    /**
     * Starts true and is read on every event and every double tap.
     */
    public boolean enabled;
    public TwoFingerGestureDetector twoFingerDetector;
    public final TouchEvent scaleDetector;

    public GestureController(Context context, GestureListener listener) {
        this.listener = listener;
        this.enabled = true;
        this.onDoubleTapListener = new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Forwarded whatever enabled is, so single taps still reach the listener while the
                // controller is disabled.
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onSingleTapConfirmed(event) : false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // A disabled controller reports the double tap as unhandled, and the listener
                // never sees it.
                boolean isEnabled = GestureController.this.enabled;
                boolean handled = false;
                if (isEnabled) {
                    GestureListener current = GestureController.this.listener;
                    if (current != null) {
                        handled = current.onDoubleTap(event);
                    }
                }
                return handled;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }
        };
        // Long press, down, fling and scroll reach the listener. Show-press and single-tap-up stop
        // here, and single taps arrive through onSingleTapConfirmed instead.
        this.gestureListener = new GestureDetector.OnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                GestureListener current = GestureController.this.listener;
                if (current != null) {
                    current.onLongPress(event);
                }
            }

            @Override
            public boolean onDown(MotionEvent event) {
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onDown(event) : false;
            }

            @Override
            public boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onFling(event, event2, velocityX, velocityY) : false;
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onScroll(event, event2, distanceX, distanceY) : false;
            }

            @Override
            public void onShowPress(MotionEvent event) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return false;
            }
        };
        // Maps the detector's begin, move and end to onTwoFingerBegin, onTwoFingerUpdate and
        // onTwoFingerEnd, without passing the View on. The begin result decides whether the
        // detector tracks the gesture, and the move result decides whether it advances its
        // baseline.
        this.twoFingerListener = new TwoFingerGestureDetector.TwoFingerListener() {
            @Override
            public boolean onMultiTouchMove(View view, TwoFingerGestureDetector detector) {
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onTwoFingerUpdate(detector) : false;
            }

            @Override
            public boolean onMultiTouchBegin(View view, TwoFingerGestureDetector detector) {
                GestureListener current = GestureController.this.listener;
                return current != null ? current.onTwoFingerBegin(detector) : false;
            }

            @Override
            public void onMultiTouchEnd(View view, TwoFingerGestureDetector detector) {
                GestureListener current = GestureController.this.listener;
                if (current != null) {
                    current.onTwoFingerEnd(detector);
                }
            }
        };
        // Only the end of a scale reaches the listener; begin and each step return true without
        // forwarding anything.
        this.scaleListener = new TouchEvent.OnScaleListener() {
            @Override
            public void onScaleEnd(TouchEvent detector) {
                GestureListener current = GestureController.this.listener;
                if (current != null) {
                    current.onScaleEnd(detector);
                }
            }

            @Override
            public boolean onScaleBegin(TouchEvent detector) {
                return true;
            }

            @Override
            public boolean onScale(TouchEvent detector, float f, float f2) {
                return true;
            }
        };
        this.gestureDetector = new GestureDetectorCompat(context, this.gestureListener);
        this.twoFingerDetector = new TwoFingerGestureDetector(this.twoFingerListener);
        this.scaleDetector = new TouchEvent(context, this.scaleListener);
        // With a double-tap listener set, GestureDetector holds back single taps until the
        // double-tap timeout passes, then reports them through onSingleTapConfirmed.
        this.gestureDetector.setOnDoubleTapListener(this.onDoubleTapListener);
    }

    /**
     * Always returns true, so the view keeps receiving the rest of the stream. When enabled, the
     * two-finger detector sees each event first, then the scale detector, then the gesture
     * detector.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.enabled) {
            this.twoFingerDetector.onTouchEvent(view, motionEvent);
            this.scaleDetector.onTouchEvent(motionEvent);
            this.gestureDetector.onTouchEvent(motionEvent);
        } else if (motionEvent.getPointerCount() == 1) {
            this.scaleDetector.onTouchEvent(motionEvent);
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }
}
