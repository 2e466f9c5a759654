package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The IM SaaS's foreground tracker, which its start installs: a started screen brings the app to
 * the foreground and is the current screen, and once it stops the app is in the background; each
 * change is told to the listeners once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppForegroundTrackerTest {
    @Test
    public void startedScreenIsForegroundUntilItStops() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 50 && AppMonitor.getInstance() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppMonitor monitor = AppMonitor.getInstance();
        List<String> changes = new CopyOnWriteArrayList<>();
        monitor.addAppForegroundListener(new AppMonitor.AppForegroundListener() {
            public void onEnterForeground() {
                changes.add("foreground");
            }

            public void onEnterBackground() {
                changes.add("background");
            }
        });
        assertTrue(monitor.isAppBackground());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(monitor.isForeground());
        assertSame(screen.get(), monitor.getCurrentActivity());
        screen.pause().stop();
        assertTrue(monitor.isAppBackground());
        assertEquals(List.of("foreground", "background"), changes);
    }
}
