package com.ss.android.ugc.aweme.im.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.im.saas.ChatListServerTest;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionSettingActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.BannerNotificationPresenter;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationBannerView2;
import com.ss.android.ugc.aweme.im.sdk.notification.push.PushReplyFragment;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.utils.ActivityStack;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The IM's in-app banner: B's messages to A, signed in on the homepage, show as banners,
 * whose reply action answers B and whose tap opens the chat; in the chat and on the 消息 tab's chat
 * list B's next message makes none, nor while the IM settings' 站内通知 switch is off.
 */
@RunWith(RobolectricTestRunner.class)
public class ImBannerServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aNewMessageShowsABannerThatRepliesAndOpensTheChat() throws Exception {
        String chat = ChatListServerTest.chatsWithA("13700000711", "13700000712")[0];
        TestClient b = TestClient.signIn("13700000712");
        Activity home = ActivityStack.getTopActivity();
        settle(() -> banner(home) != null && find(banner(home), "hi A") != null, 100);
        // The banner's reply action opens the quick reply, whose text goes to B
        find(banner(home), "Reply").performClick();
        String tag = PushReplyFragment.Companion.getTag();
        settle(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag) != null, 20);
        DialogFragment replyBox = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
        View reply = replyBox.getView();
        ((EditText) reply.findViewById(2131297444)).setText("on my way");
        reply.findViewById(2131297457).performClick();
        settle(() -> "Sent".equals(ShadowToast.getTextOfLatestToast()), 20);
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        settle(() -> b.pulled().size() == 2, 100);
        assertTrue(b.pulled().get(0).content.contains("on my way"));
        replyBox.getDialog().cancel();
        // With 站内通知 turned off in the chat list's settings, B's message makes no banner; turned on again, the next does
        flipInAppNotice(home);
        b.send(chat, 1, 7, "{\"text\":\"still there\"}");
        settle(() -> ConversationManager.getInstance().getConversation(chat).getLastMessage().getContent().contains("still there"), 100);
        settle(() -> false, 20);
        assertFalse(shows(home, "still there"));
        flipInAppNotice(home);
        // B's next message makes a banner, and a tap on it opens the chat with B
        b.send(chat, 1, 7, "{\"text\":\"are you there\"}");
        settle(() -> banner(home) != null && find(banner(home), "are you there") != null, 100);
        banner(home).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(chat, ((ChatParams) open.getSerializableExtra("key_session_info")).getConversationId());
        Robolectric.buildActivity(ChatRoomActivity.class, open).setup();
        // In that chat, then on the chat list, B's messages make no banner
        b.send(chat, 1, 7, "{\"text\":\"see you\"}");
        settle(() -> ConversationManager.getInstance().getConversation(chat).getLastMessage().getContent().contains("see you"), 100);
        ChatListServerTest.chatList();
        b.send(chat, 1, 7, "{\"text\":\"bye\"}");
        settle(() -> ConversationManager.getInstance().getConversation(chat).getLastMessage().getContent().contains("bye"), 100);
        settle(() -> false, 20);
        assertEquals("are you there", ((BannerNotificationPresenter) InnerImPushManager.currentBanner).currentMessage.getDescription().toString());
    }

    /** The chat list's settings (its title bar's right button), a tap on the 站内通知 row, back to the homepage. */
    private static void flipInAppNotice(Activity home) throws Exception {
        SessionListActivity sessions = ChatListServerTest.chatList();
        ((ImTextTitleBar) sessions.findViewById(2131298508)).getRightView().performClick();
        SessionSettingActivity settings = Robolectric.buildActivity(SessionSettingActivity.class, shadowOf(sessions).getNextStartedActivityForResult().intent).setup().get();
        settings.findViewById(com.ss.android.ugc.aweme.R.id.rl_switch_push).performClick();
        settings.onBackPressed();
        sessions.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
    }

    /** Whether a banner laid over this activity shows this text. */
    private static boolean shows(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof NotificationBannerView2 && find(layOut((ViewGroup) content.getChildAt(i)), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The in-app banner laid over this activity, null while none shows. */
    private static ViewGroup banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof NotificationBannerView2) {
                return layOut((ViewGroup) content.getChildAt(i));
            }
        }
        return null;
    }
}
