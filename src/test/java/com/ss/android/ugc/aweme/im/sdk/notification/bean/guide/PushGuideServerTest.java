package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The push-permission guide's chat banner as a user meets it: A signs in, opens B's chat from the
 * chat list, leaves the app and comes back to the chat. The banner shows only while the chat guide
 * can show (notifications off, a friend, the guide's experiment on); with notifications on, and
 * with them off but B not following A back, it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class PushGuideServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aChatComeBackToShowsNoGuideBannerWhenTheGuideCannotShow() throws Exception {
        TestClient b = TestClient.signIn("13700285021");
        TestClient a = TestClient.signIn("13700285020");
        a.post("/sicily/v1/commit/follow/user/", "user_id", b.uid, "type", "1");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(true);
        MainActivity home = Screens.home();
        Screens.signIn("13700285020");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        String dm = b.write(a.uid, "Hi");

        // The chat list's row of B's chat opens it; A leaves the app and comes back to it.
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, dm) >= 0, 100);
        Screens.layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, dm)).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class, open).setup();
        settle(() -> false, 10);
        chat.pause().stop();
        chat.restart().start().resume();
        settle(() -> false, 5);
        assertNotEquals(View.VISIBLE, chat.get().chatFragment.chatPanel.getPushGuideView().getVisibility());

        // Notifications off, but A has no friend: B does not follow A back.
        shadowOf(notifications).setNotificationsEnabled(false);
        chat.pause().stop();
        chat.restart().start().resume();
        settle(() -> false, 5);
        assertNotEquals(View.VISIBLE, chat.get().chatFragment.chatPanel.getPushGuideView().getVisibility());
    }
}
