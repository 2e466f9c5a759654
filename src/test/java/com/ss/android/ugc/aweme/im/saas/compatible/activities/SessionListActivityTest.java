package com.ss.android.ugc.aweme.im.saas.compatible.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The IM's session list screen (past the teen-mode gate) hosts the session list that the IM
 * service hands out and shows the first-use reminder once; its title bar's settings button opens
 * the IM settings for a result, with the log extras it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListActivityTest {
    private static SessionListActivity open() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        SessionListActivity.Companion.startActivity(tab, Collections.singletonMap("enter_from", "message"));
        // Robolectric records each start also among the starts for a result.
        Intent intent = shadowOf(tab).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SessionListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSessionListAndTheFirstUseReminderOnce() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        SaasSp.setSaasToastFinish(app, false);
        SessionListActivity activity = open();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("session");
        assertTrue(list instanceof SessionListFragment && list.getView() != null);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        assertTrue(SaasSp.getSaasToastFinish(app));
        ImTextTitleBar titleBar = activity.findViewById(R.id.im_saas_session_title_bar);
        titleBar.getRightView().performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SessionSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(99, settings.requestCode);
        assertEquals("message", settings.intent.getBundleExtra("log_extra_bundle").getString("enter_from"));
        open();
        assertSame(reminder, ShadowDialog.getLatestDialog());
    }
}
