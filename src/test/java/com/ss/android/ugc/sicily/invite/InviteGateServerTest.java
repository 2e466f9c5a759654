package com.ss.android.ugc.sicily.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.widget.EditText;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.foundationlauncher.tasks.settings.SuccessConsumer;
import com.ss.android.ugc.sicily.invite.impl.ui.activity.SplashActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.TestServers;

/**
 * The invitation gate against the API server: the start's launch answer says this device holds no
 * bound invitation, so the splash screen shows the gate, and the server refuses the code entered
 * there (its message is shown; the homepage does not open).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteGateServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void gateStaysAndCodeIsRefused() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The start's settings task asks once the device id is known.
        SuccessConsumer.INSTANCE.accept("1");
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(() -> splash.findViewById(R.id.invite_code_input) != null, 100);
        ((EditText) splash.findViewById(R.id.invite_code_input)).setText("ABC123");
        splash.findViewById(R.id.invite_confirm).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        assertEquals("invitation code not valid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
