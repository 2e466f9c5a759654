/*
 * Drives InterceptLongClickRoundedFrameLayout with hand-built touch events on a paused main
 * looper. It advances virtual time between events and counts how often the long-click listener
 * fires.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** A quick tap, then a second press held for less than the long-press delay, is no long click. */
@RunWith(RobolectricTestRunner.class)
public class InterceptLongClickRoundedFrameLayoutTest {
    @Test
    public void tapThenShortPressFiresNoLongClick() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterceptLongClickRoundedFrameLayout layout = new InterceptLongClickRoundedFrameLayout(activity);
        activity.setContentView(layout);
        // Idling 100 ms first runs whatever the new layout posted before any touch arrives.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] longClicks = {0};
        // The listener counts each call and returns true, since the pre-increment is always above
        // 0.
        layout.setOnLongClickListener(v -> ++longClicks[0] > 0);
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        // 300 ms pass between the tap's UP and the second DOWN.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        // For 400 ms after the second DOWN no UP arrives. The count must stay 0, so nothing left
        // over from the first tap may fire either.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0, longClicks[0]);
    }

    /**
     * Stamps each event with the current uptime as both its down and event time, at 0,0 with no
     * meta state. Because idleMainLooper moves that clock, later events get later times.
     */
    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 0f, 0f, 0);
    }
}
