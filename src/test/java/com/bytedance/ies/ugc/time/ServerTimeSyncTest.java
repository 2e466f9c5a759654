package com.bytedance.ies.ugc.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The server clock that the IM's start sets up (ServerTimeFacade): an answer's server time, taken
 * as stamped halfway through the round trip, sets the clock; an answer that took longer than 10 s
 * is dropped. The first sync tells the listeners waiting for it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {
    @Test
    public void answerSetsTheClockUnlessItsRoundTripIsTooLong() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 100 && ServerTimeFacade.timeSync == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(ServerTimeFacade.timeSync);

        long sent = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        ServerTimeFacade.INSTANCE.setServerTime(1_700_000_000_000L, sent);
        assertEquals(1_700_000_000_200L, ServerTimeFacade.INSTANCE.getCurrentTime());

        sent = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(11_000));
        ServerTimeFacade.INSTANCE.setServerTime(1_800_000_000_000L, sent);
        assertEquals(1_700_000_011_200L, ServerTimeFacade.INSTANCE.getCurrentTime());
    }

    @Test
    public void theFirstSyncTellsTheSyncedListenersOnce() {
        ServerTimeSync sync = new ServerTimeSync(RuntimeEnvironment.getApplication(), null);
        int[] told = {0};
        sync.syncedListeners.add(() -> told[0]++);
        long sent = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        sync.setServerTime(1_700_000_000_000L, sent);
        sync.setServerTime(1_700_000_000_000L, sent);
        assertEquals(1, told[0]);
    }
}
