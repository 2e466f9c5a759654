package com.ss.android.ugc.sicily.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.invite.impl.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the manifest's Application runs the launchers, the launcher Activity asks for
 * the privacy agreement; the device is registered, the launch request is made (it fails here,
 * with no server) and the invitation gate is shown. The homepage behind the gate shows its feed
 * tabs and the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SicilyStartTest {
    @Test
    public void startAsksForAgreementThenShowsInvitationGate() throws Exception {
        ShadowChoreographer.setPaused(true);
        assertTrue(RuntimeEnvironment.getApplication() instanceof SicilyApplication);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            settle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.privacy_policy_agree).performClick();
        View gate = null;
        for (int i = 0; i < 600 && gate == null; i++) {
            settle();
            gate = activity.findViewById(R.id.invite_code_input);
        }
        assertNotNull(gate);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homepageBehindTheGateShowsItsFeedTabs() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_indicator)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertNotNull(activity.findViewById(R.id.vp_homepage).findViewById(R.id.feed_container));
    }

    /** Work on other threads (the device registration, the requests) posts back to the main thread. */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
