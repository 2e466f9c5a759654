/*
 * Turns a stream of MotionEvents into scale callbacks on a Listener, in two ways. For ordinary
 * multi-pointer pinches it takes the span as the spread of all pointers around their mean. After a
 * double tap, or while a stylus button is held with quick scale enabled, it instead anchors at one
 * point and measures only vertical distance from it. onTouchEvent updates the shared span fields
 * and calls onScaleBegin, onScale and onScaleEnd in that order, and getScaleFactor reads those
 * fields, so it gives a current value when called from inside the callbacks.
 */
package com.ss.android.ugc.sicily.common.ui.gesture;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 用于处理多指触摸屏幕进行缩放的事件
 */
public class PinchScaleDetector {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final Listener listener;

    /**
     * Point that the anchored modes measure from, set by a double tap or a stylus press.
     */
    public float anchorX;
    public float anchorY;
    /**
     * True when the latest event lies above the anchor; getScaleFactor uses it to pick the
     * direction of scaling.
     */
    public boolean upward;

    /**
     * Span when the current segment started; a fresh begin needs the span to move more than
     * doubleTouchSlop away from it.
     */
    public float startSpan;
    public float currentSpan;
    /**
     * Span at the last event whose onScale advanced the spans; it is the denominator of
     * getScaleFactor.
     */
    public float previousSpan;

    public float spanX;
    public float spanY;
    public float prevSpanX;
    public float prevSpanY;
    public float lastFocusX;
    public float lastFocusY;

    /**
     * Twice the system touch slop; also the minimum span needed to begin while an anchored mode is
     * active.
     */
    public int doubleTouchSlop;
    public int minSpan;

    public long eventTime;
    public long scaleEventTime;

    public final Handler handler;

    public boolean inProgress;
    /**
     * MODE_NONE for pinching, MODE_SCALE after a double tap, MODE_DRAG while a stylus button is
     * held.
     */
    public int mode;

    private static final int MODE_NONE = 0;
    private static final int MODE_SCALE = 1;
    private static final int MODE_DRAG = 2;

    public GestureDetector doubleTapDetector;
    public boolean doubleTapEnabled;
    public boolean quickScaleEnabled;

    public PinchScaleDetector(Context context, Listener listener) {
        this(context, listener, null);
    }

    public PinchScaleDetector(Context context, Listener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        doubleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        context.getResources();
        minSpan = 1;
        this.handler = handler;
        // Double tap scaling is enabled only for apps targeting above API 18, and stylus quick
        // scale only above API 22.
        int version = context.getApplicationInfo().targetSdkVersion;
        if (version > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setDoubleTapEnabled(true);
        }
        if (version > Build.VERSION_CODES.LOLLIPOP_MR1) {
            quickScaleEnabled = true;
        }
    }

    private boolean isActive() {
        return mode != MODE_NONE;
    }

    /**
     * In anchored modes the factor moves away from 1 by half the relative span change, up or down
     * by direction: with previousSpan 100, currentSpan 120 and the finger below the anchor it
     * returns 1.1, and with the finger above it returns 0.9. In pinch mode it is currentSpan /
     * previousSpan, or 1 when previousSpan is not positive.
     */
    public float getScaleFactor() {
        // When PatchProxy reports the call as supported, its result replaces the whole method
        // body; every method here opens with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48722);
        if (result.isSupported) {
            return (float) result.result;
        }
        float f = 1.f;
        if (isActive()) {
            boolean scaleUp =
                    (this.upward && currentSpan < previousSpan) || (!this.upward &&
                            currentSpan > previousSpan);
            float spanDiff = (Math.abs(1 - (currentSpan / previousSpan)) * 0.5f);
            if (previousSpan <= 0) {
                return f;
            }
            return scaleUp ? (1 + spanDiff) : (1 - spanDiff);
        }
        return previousSpan > 0 ? currentSpan / previousSpan : f;
    }

    /**
     * The GestureDetector is created once, on first enabling, and kept when disabled; onTouchEvent
     * only feeds it while the flag is set.
     */
    public void setDoubleTapEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 48720).isSupported) {
            return;
        }
        doubleTapEnabled = enabled;
        if (this.doubleTapEnabled && doubleTapDetector == null) {
            // double-tap 识别 (缩放时)
            GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 48719);
                    if (result.isSupported) {
                        return (boolean) result.result;
                    }
                    // Anchoring here switches the rest of this sequence to vertical-distance
                    // scaling around the tap point.
                    anchorX = event.getX();
                    anchorY = event.getY();
                    mode = MODE_SCALE;
                    return true;
                }
            };
            doubleTapDetector = new GestureDetector(context, onGestureListener, handler);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 48721);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        eventTime = event.getEventTime();

        int action = event.getActionMasked();
        if (doubleTapEnabled) {
            // Fed first so that a double tap recognised on this event has already changed mode
            // before the span is computed.
            doubleTapDetector.onTouchEvent(event);
        }
        int count = event.getPointerCount();
        boolean isStylus = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isStylus = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        }
        // In drag mode, releasing the stylus button ends the gesture the same way ACTION_UP does.
        boolean dragMode = mode == MODE_DRAG && !isStylus;
        boolean restart = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || dragMode;
        if (action == MotionEvent.ACTION_DOWN || restart) {
            // A scale in progress gets onScaleEnd; an anchored mode that never began is reset
            // without a callback. ACTION_DOWN falls through to measure the new stream.
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                startSpan = 0;
                mode = MODE_NONE;
            } else if (this.isActive() && restart) {
                inProgress = false;
                startSpan = 0;
                mode = MODE_NONE;
            }
            if (restart) {
                return true;
            }
        }

        // Pressing the stylus button with no gesture under way enters drag mode, anchored at the
        // pointer.
        if (!inProgress && quickScaleEnabled && !isActive() && !restart && isStylus) {
            anchorX = event.getX();
            anchorY = event.getY();
            mode = MODE_DRAG;
            startSpan = 0;
        }

        boolean streamComplete = action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN || dragMode;

        boolean skipIndex = action == MotionEvent.ACTION_POINTER_UP;
        int skipIndexVal = -1;
        int sumX = count;
        float fx;
        float fy;

        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped and the
        // divisor reduced by one.
        if (skipIndex) {
            skipIndexVal = event.getActionIndex();
            sumX = count - 1;
        }

        if (isActive()) {
            fx = anchorX;
            fy = anchorY;
            this.upward = event.getY() < fy;
        } else {
            fx = 0;
            fy = 0;

            // Example: pointers at (100, 200) and (300, 400) give a focus of (200, 300).
            for (int i = 0; i < count; i++) {
                if (skipIndexVal == i) {
                    continue;
                }
                fx += event.getX(i);
                fy += event.getY(i);
            }

            fx /= sumX;
            fy /= sumX;
        }

        float devSumX = 0;
        float devSumY = 0;

        for (int i = 0; i < count; i++) {
            if (skipIndexVal == i) {
                continue;
            }
            devSumX += Math.abs(event.getX(i) - fx);
            devSumY += Math.abs(event.getY(i) - fy);
        }

        // Doubling the mean absolute deviation approximates the distance across the pointers: for
        // the example above devX and devY are both 200, so the pinch span is hypot(200, 200),
        // about 283.
        float devX = devSumX / sumX * 2;
        float devY = devSumY / sumX * 2;
        float spanX = devX;
        float spanY = devY;
        float span;
        if (isActive()) {
            span = devY;
        } else {
            span = (float) Math.hypot(devX, devY);
        }

        boolean wasInProgress = inProgress;
        lastFocusX = fx;
        lastFocusY = fy;
        // A pinch stops without onScaleEnd when the span drops below minSpan or the pointer set
        // changes; wasInProgress lets the check below begin again at once with fresh spans.
        if (!isActive() && inProgress && (span < minSpan || streamComplete)) {
            inProgress = false;
            startSpan = span;
        }
        if (streamComplete) {
            this.spanX = spanX;
            prevSpanX = spanX;
            this.spanY = spanY;
            prevSpanY = spanY;
            currentSpan = span;
            previousSpan = span;
            startSpan = span;
        }

        // Anchored modes need a span of at least doubleTouchSlop to begin, pinches at least
        // minSpan, and a fresh start must also move more than doubleTouchSlop from startSpan.
        int minSpan = isActive() ? doubleTouchSlop : this.minSpan;
        if (!inProgress && span >= minSpan && (wasInProgress || Math.abs(span - startSpan) > doubleTouchSlop)) {
            this.spanX = spanX;
            prevSpanX = spanX;
            this.spanY = spanY;
            prevSpanY = spanY;
            currentSpan = span;
            previousSpan = span;
            scaleEventTime = eventTime;
            inProgress = listener.onScaleBegin(this);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            this.spanX = spanX;
            this.spanY = spanY;
            currentSpan = span;

            boolean updatePrev = true;

            // If onScale returns false, previousSpan stays put, so the next factor is measured
            // against the last accepted span rather than the previous event.
            if (inProgress) {
                updatePrev = listener.onScale(this);
            }

            if (updatePrev) {
                prevSpanX = this.spanX;
                prevSpanY = this.spanY;
                previousSpan = currentSpan;
                scaleEventTime = eventTime;
            }
        }
        return true;
    }

    /**
     * The result of onScaleBegin decides whether the scale starts; the result of onScale decides
     * whether the stored spans advance.
     */
    public static interface Listener {
        boolean onScale(PinchScaleDetector detector);

        boolean onScaleBegin(PinchScaleDetector detector);

        void onScaleEnd(PinchScaleDetector detector);
    }

    /**
     * Starts every scale and never advances previousSpan in onScale, so getScaleFactor stays
     * relative to the span at the last begin or pointer change.
     */
    public static class DefaultListener implements Listener {

        @Override
        public boolean onScale(PinchScaleDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(PinchScaleDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(PinchScaleDetector detector) {

        }
    }
}
