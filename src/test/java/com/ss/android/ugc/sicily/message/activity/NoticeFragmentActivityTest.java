package com.ss.android.ugc.sicily.message.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.message.list.NoticeListFragment;
import com.ss.android.ugc.sicily.message.list.UserListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The notices route opens the notices screen: the users' notices by default, the helper's notices
 * when the link asks for them, in their list.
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
    public void opensTheUsersNoticesOrTheHelpersNotices() throws Exception {
        assertTrue(openedList("sicily://message/notice") instanceof UserListFragment);
        Fragment helper = openedList("sicily://message/notice?notice_type=notice_helper");
        assertTrue(helper instanceof NoticeListFragment);
        // The list is bound from the page's background queue; frames let it come.
        for (int i = 0; i < 50 && helper.requireView().findViewById(R.id.notice_list) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(((RecyclerView) helper.requireView().findViewById(R.id.notice_list)).getLayoutManager());
    }
}
