/*
 * Builds a View.OnTouchListener that turns raw touch events into two callbacks. On each down it
 * compares the new press with its stored copies of the last down and up events to detect a double
 * tap. On each up after a press that has not moved, it posts a delayed main-thread message that
 * calls onLongPress with the last down event, unless a later down removes that message first. A
 * second message, posted 500 ms after each down, marks the press as held, and a held press posts
 * nothing on up. All gesture state lives in the anonymous listener instance, and the listener
 * never consumes events.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.DelayConfig;

/**
 * Recognizes double taps and single taps from the raw touch events of a view.
 */
public class GestureTouchHelper {

    public static ChangeQuickRedirect quickRedirect;

    public interface TouchActionCallback {

        void onLongPress(MotionEvent downEvent);

        void onDoubleTap(MotionEvent event);
    }

    /**
     * The largest gap in milliseconds allowed between taps, read once from the remote delay config
     * when the class loads. It also sets when the single-tap message fires, counted from the down.
     */
    public static int doubleTapTimeout = DelayConfig.instance.getRemoteDelay();

    public static View.OnTouchListener createTouchListener(Activity activity, TouchActionCallback callback) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback}, null, quickRedirect, true, 28896);
        if (result.isSupported) {
            return (View.OnTouchListener) result.result;
        }


        return new View.OnTouchListener() {

            public static ChangeQuickRedirect quickRedirect;

            // Private copies of the latest down and up events, made with MotionEvent.obtain
            // because the system reuses the events it dispatches. Each old copy is recycled before
            // it is replaced.
            MotionEvent lastDownEvent;

            MotionEvent lastUpEvent;

            // True from a down until the finger moves past moveThreshold; only an up that arrives
            // while it is still true posts the tap message or stores the up event.
            boolean pressed;

            // Cleared once the finger moves farther than the double-tap slop from the down point,
            // and isDoubleTap rejects the press while it is false.
            boolean withinTapSlop;

            int doubleTapSlop;

            float downX, downY;

            {
                // The fields declared below this block have no initializers, so the values set
                // here are not reset. The thresholds are squared once so that later checks compare
                // squared pixel distances without a square root, and moveThreshold is three times
                // the touch slop.
                doubleTapSlop = ViewConfiguration.get(activity).getScaledDoubleTapSlop();
                moveThreshold = ViewConfiguration.get(activity).getScaledTouchSlop() * 3;
                moveThresholdSquared = this.moveThreshold * this.moveThreshold;
                doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
            }

            int moveThreshold;

            int moveThresholdSquared;

            int doubleTapSlopSquared;


            // Set when the current down completed a double tap, so the following up does not also
            // post a single-tap message.
            private boolean doubleTapDispatched;

            // Set by message 1 once a press is held for 500 ms, and it suppresses message 0 on the
            // up.
            private boolean longPressed = false;

            // Runs on the main looper. Message 0, posted on up, calls onLongPress with
            // lastDownEvent, and message 1, posted on down, only sets longPressed.
            private Handler handler = new Handler(Looper.getMainLooper()) {

                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void handleMessage(Message msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 28893).isSupported) {
                        return;
                    }

                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        callback.onLongPress(lastDownEvent);
                    } else if (msg.what == 1) {
                        longPressed = true;
                    }
                }
            };

            // True when both events exist and the press has not moved past moveThreshold.
            private boolean isPressPair(MotionEvent down, MotionEvent up) {
                return down != null && up != null && pressed;
            }

            /**
             * Always returns false so the view still handles the event.
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, quickRedirect, false, 28895);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                String touchLog = "onTouch v=" + v + " event=" + event;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // A pending message 0 means the previous tap's timeout has not run out
                        // yet. Any new down inside that window removes it, whether or not a double
                        // tap follows, and only a pending message lets this down count as a double
                        // tap.
                        boolean tapPending = handler.hasMessages(0);
                        if (tapPending) {
                            handler.removeMessages(0);
                        }


                        doubleTapDispatched = false;
                        longPressed = false;
                        // onDoubleTap receives the first tap's down event, because lastDownEvent
                        // is replaced only after this check.
                        if (tapPending && isDoubleTap(lastDownEvent, lastUpEvent, event)) {
                            //double tap was detected.
                            doubleTapDispatched = true;
                            callback.onDoubleTap(lastDownEvent);
                        }

                        if (lastDownEvent != null) {
                            lastDownEvent.recycle();
                        }
                        //copy new event here.
                        lastDownEvent = MotionEvent.obtain(event);
                        pressed = true;
                        withinTapSlop = true;
                        downX = event.getX();
                        downY = event.getY();
                        // Message 1 fires 500 ms later unless an up removes it first, and when it
                        // fires it marks this press as held.
                        handler.sendEmptyMessageDelayed(1, 500L);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        //moving beyond the threshold cancels the pending tap.
                        int dx = (int) (event.getX() - downX);
                        int dy = (int) (event.getY() - downY);
                        int distance = (dx * dx) + (dy * dy);
                        // Moving past moveThreshold, either by squared distance or by horizontal
                        // distance alone, ends the press and drops any pending tap message. For
                        // example, with a touch slop of 8 px the threshold is 24 px, so dx = 24
                        // cancels even when dy is 0.
                        if (distance > moveThresholdSquared || Math.abs(dx) >= moveThreshold) {
                            pressed = false;
                            handler.removeMessages(0);
                        }

                        // A smaller move can still exceed the double-tap slop, which only rules
                        // this press out as the first half of a double tap.
                        if (distance > doubleTapSlopSquared) {
                            withinTapSlop = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing before 500 ms removes message 1, so longPressed stays false
                        // for this press.
                        if (handler.hasMessages(1)) {
                            handler.removeMessages(1);
                        }
                        if (pressed) {
                            if (!doubleTapDispatched && isPressPair(lastDownEvent, event)) {
                                if (!longPressed) {
                                    // The delay is chosen so that message 0 fires doubleTapTimeout
                                    // after the down, not after the up. For example, a timeout of
                                    // 300 with the down at 1000 and the up at 1120 gives a delay
                                    // of 180, so the message fires at 1300. A press longer than
                                    // the timeout makes the delay zero or negative, so the message
                                    // is due at once.
                                    long delay = doubleTapTimeout - event.getEventTime() + lastDownEvent.getEventTime();
                                    String delayLog = "sendMessageDelayed t=" + delay;
                                    handler.sendMessageDelayed(handler.obtainMessage(0, new Pair<Float, Float>(downX, downY)), delay);
                                }
                            }

                            if (lastUpEvent != null) {
                                //recycle previous one.
                                lastUpEvent.recycle();
                            }
                            //copy new one
                            lastUpEvent = MotionEvent.obtain(event);
                        }
                }
                return false;
            }

            // withinTapSlop still describes the previous press here, because onTouch calls this
            // method before it resets that flag for the new down.
            private boolean isDoubleTap(MotionEvent previousDown, MotionEvent previousUp, MotionEvent nextDown) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{previousDown, previousUp, nextDown}, this, quickRedirect, false, 28894);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                if (previousDown == null || previousUp == null || nextDown == null) {
                    return false;
                }

                //the first tap must not have moved beyond the double tap slop.
                if (!withinTapSlop) {
                    return false;
                }

                //the gap between the two taps must be within the timeout and at least 40 ms.
                long deltaTime = nextDown.getEventTime() - previousUp.getEventTime();
                String deltaLog = "deltaTime =" + deltaTime;
                if (deltaTime > doubleTapTimeout || deltaTime < 40) {
                    return false;
                }

                //the second tap must land near the first one.
                int deltaX = (int) previousDown.getX() - (int) nextDown.getX();
                int deltaY = (int) previousDown.getY() - (int) nextDown.getY();
                // Coordinates are truncated to int before they are subtracted. For example, with a
                // slop of 100 px, offsets of 60 and 70 give 3600 + 4900 = 8500, which is below
                // 10000, so the taps count as a double tap.
                return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquared);
            }
        };
    }
}
