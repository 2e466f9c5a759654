package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A contact's online status as the IM lists show it: within the active delay (10 minutes by
 * default) the contact is online; after it, the text says how long ago, in steps, and nothing
 * once that is days ago; the short form counts minutes and hours and serves type 1 only.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveStatusManagerTest {
    private static final long MINUTE = 60_000L;
    private final Context app = RuntimeEnvironment.getApplication();

    /** Last active {@code minutes} after the active delay ran out. */
    private static long ago(long minutes) {
        return System.currentTimeMillis() - ActiveStatusManager.getTimeoutSeconds() * 1000L - minutes * MINUTE;
    }

    @Test
    public void listTextSaysHowLongAgo() {
        ShadowChoreographer.setPaused(true);
        assertEquals(new Pair<>(true, app.getString(2131755479)), ActiveStatusManager.getActiveStatus(System.currentTimeMillis() - MINUTE));
        assertEquals(new Pair<>(false, app.getString(2131755488)), ActiveStatusManager.getActiveStatus(ago(20)));
        assertEquals(new Pair<>(false, app.getString(2131755480)), ActiveStatusManager.getActiveStatus(ago(180)));
        assertEquals(new Pair<Boolean, String>(false, null), ActiveStatusManager.getActiveStatus(ago(3 * 24 * 60)));
    }

    @Test
    public void shortTextCountsMinutesAndHours() {
        ShadowChoreographer.setPaused(true);
        assertEquals(new Pair<>(false, app.getString(2131755504, 30L)), ActiveStatusManager.getActiveStatus(ago(30), 1));
        assertEquals(new Pair<>(false, app.getString(2131755503, 2L)), ActiveStatusManager.getActiveStatus(ago(150), 1));
        assertEquals(new Pair<Boolean, String>(false, null), ActiveStatusManager.getActiveStatus(ago(30), 0));
    }
}
