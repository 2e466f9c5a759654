/*
 * Opens the notice detail screen the way a host activity would: it captures the intent that
 * startWithUnreadAndName starts and builds the screen from it. The tests then inspect the fragment
 * tagged fragment_notice. Types 1001 and 63 must give a NotificationListFragment with a view,
 * while type 5 must finish the screen with no such fragment. A further test checks that
 * NoticePushGate allows a notice banner over a plain activity and refuses it once the detail
 * screen is open.
 */
package com.ss.android.ugc.aweme.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticePushGate;

import com.ss.android.ugc.aweme.notification.fragment.NotificationListFragment;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A notice group's session opens the notice detail screen with its type; the screen lists that
 * group's notices (the official ones too), and refuses a type it doesn't serve.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Every test goes through this helper, which asserts that a start intent was produced. The
     * unread count 3 and the name are fixed values that no test checks.
     */
    private static NotificationDetailActivity open(int type) {
        // The message tab's notice session starts the screen from its activity.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationDetailActivity.startWithUnreadAndName(tab, type, 3, "notices");
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertNotNull(intent);
        // setup runs create through resume and returns the activity even if it finished itself
        // during that, which unservedTypeClosesTheScreen relies on.
        return Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void noticeGroupShowsItsList() {
        NotificationDetailActivity activity = open(1001);
        Fragment content = activity.getSupportFragmentManager().findFragmentByTag("fragment_notice");
        assertTrue(content instanceof NotificationListFragment);
        assertNotNull(content.getView());
    }

    @Test
    public void officialNoticesShowTheirList() {
        NotificationDetailActivity activity = open(63);
        Fragment content = activity.getSupportFragmentManager().findFragmentByTag("fragment_notice");
        assertTrue(content instanceof NotificationListFragment);
        assertNotNull(content.getView());
    }

    @Test
    public void noticeBannersWaitOverTheNoticeScreen() {
        // The gate is first checked with only a plain activity set up, so the later false can come
        // only from opening the notice screen.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(NoticePushGate.INSTANCE.canShowInApp(new NoticePushMessage()));
        open(1001);
        assertFalse(NoticePushGate.INSTANCE.canShowInApp(new NoticePushMessage()));
    }

    @Test
    public void unservedTypeClosesTheScreen() {
        NotificationDetailActivity activity = open(5);
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_notice"));
    }
}
