package com.ss.android.ugc.aweme.im.sdk.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.DouyinIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The IM's start registers its current-activity tracker with the app, so the IM's helpers (half
 * chat, notices, check code) find the activity in front.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentActivityTrackerTest {
    @Test
    public void imStartTracksTheResumedActivity() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DouyinIm.INSTANCE.hasImInitFinished());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, CurrentActivityTracker.INSTANCE.getCurrentActivity());
    }
}
