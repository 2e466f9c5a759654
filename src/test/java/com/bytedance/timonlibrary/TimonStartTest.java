package com.bytedance.timonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.helios.api.Helios;
import com.bytedance.timonlibrary.monitor.TimonHeliosConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The privacy monitor (TimonInitTask): the app's start initializes Timon, which hands Helios its
 * monitor config; once Helios is ready the monitor's statistics listener is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class TimonStartTest {
    @Test
    public void appStartHandsHeliosTheMonitor() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 100 && Helios.getInstance().callback == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(Helios.getInstance().callback instanceof TimonHeliosConfig);
        assertEquals(1, Helios.getInstance().statisticsListeners.size());
    }
}
