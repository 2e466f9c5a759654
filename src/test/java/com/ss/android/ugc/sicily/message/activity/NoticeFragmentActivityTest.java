package com.ss.android.ugc.sicily.message.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.message.list.NoticeListFragment;
import com.ss.android.ugc.sicily.message.list.UserListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The notices route opens the notices screen: the users' notices by default, the helper's notices
 * when the link asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentActivityTest {
    private static Fragment openedList(String link) {
        // The app's frame monitor asks for every next frame; frames advance only when a test asks.
        ShadowChoreographer.setPaused(true);
        SmartRouter.buildRoute(RuntimeEnvironment.getApplication(), link).open();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoticeFragmentActivity activity = Robolectric.buildActivity(NoticeFragmentActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    @Test
    public void opensTheUsersNoticesOrTheHelpersNotices() {
        assertTrue(openedList("sicily://message/notice") instanceof UserListFragment);
        assertTrue(openedList("sicily://message/notice?notice_type=notice_helper") instanceof NoticeListFragment);
    }
}
