/*
 * Checks the IM settings screen under Robolectric, starting each test from push off and chat on as
 * stored in SaasSp by the @Before method. Each test opens the screen for a result through the
 * companion starter, then clicks one row: the push row must store the new value and, on back, hand
 * result code 199 with both flags true; the chat row must store chat off and finish the screen.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The IM settings screen, opened for a result from the session list or the first-use reminder,
 * shows the stored in-app push and chat switches, stores a switch's change and hands both flags
 * back; turning the chat off closes the IM screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSettingActivityTest {
    /**
     * The same application is handed to SaasSp here and inside the screen, so the flags the tests
     * set are the ones the screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storedSwitches() {
        // With the choreographer paused, frame callbacks wait instead of running as they are
        // posted, so views change only through the test's own clicks.
        ShadowChoreographer.setPaused(true);
        // Known start values: the first test expects push unchecked and chat checked, and each
        // click then flips exactly one of them.
        SaasSp.setSaasInnerPushEnable(app, false);
        SaasSp.setSaasSessionEnable(app, true);
    }

    private static SessionSettingActivity open() {
        BaseActivity opener = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The starter only records the start on the opener; the intent is read back from its
        // shadow, so the screen is built with the extras a real launch would carry.
        SessionSettingActivity.Companion.startActivityForResult(opener, 99, "chat_list", "1");
        Intent intent = shadowOf(opener).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SessionSettingActivity.class, intent).setup().get();
    }

    @Test
    public void pushRowStoresTheSwitchAndBackHandsTheFlagsBack() {
        SessionSettingActivity activity = open();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_push_notify)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switch_session)).isChecked());
        // A click on the row, not on the switch itself, turns the stored push flag from false to
        // true.
        activity.findViewById(R.id.rl_switch_push).performClick();
        assertTrue(SaasSp.getSaasInnerPushEnable(app));
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        // Both flags are true: push from the click, chat still true from the setup.
        assertEquals(199, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("saas_push_enable", false) && result.getBooleanExtra("saas_session_enable", false));
    }

    @Test
    public void turningTheChatOffStoresItAndClosesTheImScreens() {
        SessionSettingActivity activity = open();
        // Chat goes from true to false; the screen then finishes, seen through isFinishing, since
        // the activity is not destroyed here.
        activity.findViewById(R.id.rl_switch_session).performClick();
        assertFalse(SaasSp.getSaasSessionEnable(app));
        assertTrue(activity.isFinishing());
    }
}
