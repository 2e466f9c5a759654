package com.ss.android.ugc.aweme.im.sdk.game;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.GetUserMessageRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ChatListServerTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.BannerNotificationPresenter;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationBannerView2;
import com.ss.android.ugc.aweme.im.sdk.notification.push.PushReplyFragment;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.TestClient;
import server.TestServers;

/**
 * The IM's jobs of issue 35 that a user reaches from the homepage, against the servers' stand-in:
 * B, on another device, invites A to a game room in their chat; A opens the chat from the 消息 tab's
 * chat list, where the invite shows as its card and asks the game server for its room's state (the
 * game API's request was refused before it went out), while an invite that names no room shows but
 * is not asked for; and B's messages to A on the homepage show as in-app banners, whose reply action
 * answers B and whose tap opens the chat, in which, as on the chat list, B's next message makes no banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ImNotifyServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void aGameInviteInAChatAsksForItsRoomState() throws Exception {
        String chat = ChatListServerTest.chatsWithA("13700000651", "13700000652")[0];
        TestClient b = TestClient.signIn("13700000652");
        for (String invite : new String[] {"{\"title\":\"Chess\",\"gameId\":\"g1\",\"roomInfo\":\"r1\",\"status\":1}", "{\"title\":\"Go\",\"gameId\":\"g2\",\"status\":1}"}) {
            b.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                    .conversation_id(chat).conversation_type(1).content(invite).message_type(79).build()).build());
        }
        SessionListFragment list = (SessionListFragment) ChatListServerTest.chatList().getSupportFragmentManager().findFragmentByTag("session");
        settle(() -> ChatListServerTest.row(list, chat) >= 0, 100);
        layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + ChatListServerTest.row(list, chat)).itemView.performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 50);
        RecyclerView rows = Robolectric.buildActivity(ChatRoomActivity.class, open[0]).setup().get().chatFragment.chatPanel.recyclerView;
        ChatListener messages = (ChatListener) rows.getAdapter();
        settle(() -> messages.getItemCount() == 3, 100);
        layOut(rows);
        int chess = row(messages, "Chess");
        int go = row(messages, "Go");
        TextView status = rows.findViewHolderForAdapterPosition(chess).itemView.findViewById(R.id.im_game_status);
        assertEquals(status.getContext().getString(2131756311), status.getText().toString());
        String room = messages.getMessageAt(chess).getUuid();
        settle(() -> !IMGameManager.roomCache.get(room).polling, 100);
        assertFalse(IMGameManager.roomCache.get(room).polling);
        assertFalse(IMGameManager.roomCache.containsKey(messages.getMessageAt(go).getUuid()));
    }

    @Test
    public void aNewMessageShowsABannerThatRepliesAndOpensTheChat() throws Exception {
        String chat = ChatListServerTest.chatsWithA("13700000671", "13700000672")[0];
        TestClient b = TestClient.signIn("13700000672");
        Activity home = ActivityStack.getTopActivity();
        settle(() -> banner(home) != null && find(banner(home), "hi A") != null, 100);
        // The banner's reply action opens the quick reply, whose text goes to B
        find(banner(home), "Reply").performClick();
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        settle(() -> fragments.findFragmentByTag(PushReplyFragment.Companion.getTag()) != null, 20);
        DialogFragment replyBox = (DialogFragment) fragments.findFragmentByTag(PushReplyFragment.Companion.getTag());
        View reply = replyBox.getView();
        ((EditText) reply.findViewById(2131297444)).setText("on my way");
        reply.findViewById(2131297457).performClick();
        settle(() -> "Sent".equals(ShadowToast.getTextOfLatestToast()), 20);
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        settle(() -> pulledBy(b).size() == 2, 100);
        assertTrue(pulledBy(b).get(0).content.contains("on my way"));
        replyBox.getDialog().cancel();
        // B's next message makes a banner, and a tap on it opens the chat with B
        send(b, chat, "are you there");
        settle(() -> banner(home) != null && find(banner(home), "are you there") != null, 100);
        banner(home).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(chat, ((ChatParams) open.getSerializableExtra("key_session_info")).getConversationId());
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, open).setup().get();
        RecyclerView rows = room.chatFragment.chatPanel.recyclerView;
        // In the chat, B's message shows in it and makes no banner
        send(b, chat, "see you");
        settle(() -> rows.getAdapter().getItemCount() == 4, 100);
        settle(() -> false, 20);
        assertEquals("are you there", ((BannerNotificationPresenter) InnerImPushManager.currentBanner).currentMessage.getDescription().toString());
        // Nor on the 消息 tab's chat list
        ChatListServerTest.chatList();
        send(b, chat, "bye");
        settle(() -> ConversationManager.getInstance().getConversation(chat).getLastMessage().getContent().contains("bye"), 100);
        settle(() -> false, 20);
        assertEquals("are you there", ((BannerNotificationPresenter) InnerImPushManager.currentBanner).currentMessage.getDescription().toString());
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

    private static void send(TestClient b, String chat, String text) throws Exception {
        b.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(chat).conversation_type(1).content("{\"text\":\"" + text + "\"}").message_type(7).build()).build());
    }

    /** The messages B pulls of its one chat. */
    private static List<MessageBody> pulledBy(TestClient b) {
        try {
            return b.im(IMCMD.GET_USER_MESSAGE, new RequestBody.Builder().get_user_message(new GetUserMessageRequestBody.Builder()
                    .version(0L).source("pull").build()).build()).body.get_user_message.messages.messages.get(0).messages;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The chat's row of the message whose content holds this text. */
    private static int row(ChatListener messages, String text) {
        for (int row = 0; row < messages.getItemCount(); row++) {
            Message2 message = messages.getMessageAt(row);
            if (message.getContent().contains(text)) {
                return row;
            }
        }
        return -1;
    }
}
