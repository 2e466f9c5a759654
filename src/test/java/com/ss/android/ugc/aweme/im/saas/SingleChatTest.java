package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetUserMessageRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.TestClient;
import server.TestServers;

/**
 * A one-to-one chat between two signed-in users, against the IM server's stand-in: A, in the app,
 * opens the message list (no teen-mode notice) and starts a chat from B's profile, where a blank
 * text is refused, a typed one sent and the album refused (they don't follow each other); B,
 * another client, finds the chat with its unread count and replies; the reply is pushed on A's
 * link and shows in A's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void aChatStartedFromAProfileCarriesMessagesBothWays() throws Exception {
        TestClient b = TestClient.signIn("13800000302");
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> false, 5);
        String a = ImDatabaseTest.signIn("13800000301");
        // The homepage's 消息 tab, then its entrance to the message list
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> false, 5);
        home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance).performClick();
        assertEquals(SessionListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());

        // B's profile: the menu's Message opens the chat with B
        UserStruct peer = new UserStruct();
        peer.setUid(b.uid);
        peer.setSecUid(b.secUid);
        ProfileServiceProxy.instance.gotoProfile(home, peer, new GotoProfileParams());
        Intent open = shadowOf(home).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity profile = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        settle(() -> false, 20);
        profile.findViewById(R.id.showmore).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), "Message").performClick();
        Intent[] chatIntent = {null};
        settle(() -> (chatIntent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 100);
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatIntent[0]).setup().get();
        settle(() -> false, 10);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;

        EditText text = chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text);
        text.setText("  ");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        assertEquals("  ", text.getText().toString());
        text.setText("hello B");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        assertEquals(1, rows.getAdapter().getItemCount());

        // The more channel's album: pictures go only between users who follow each other
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_misc_input_switch).performClick();
        InputViewAb input = (InputViewAb) chat.chatFragment.chatPanel.getInputView();
        input.fragment.getChildFragmentManager().executePendingTransactions();
        QuickSendDialogFragment sheet = (QuickSendDialogFragment) input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog");
        settle(() -> sheet.panelView.getAdapter().getItemCount() > 0, 20);
        sheet.panelView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.panelView.layout(0, 0, 1080, 1920);
        RecyclerView channels = ((QuickSendPanel) sheet.panelView.findViewHolderForAdapterPosition(0)).recyclerView;
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());

        // B finds the chat with A, one unread message, and replies
        ConversationRecentMessage chatOfB = b.im(IMCMD.GET_USER_MESSAGE, new RequestBody.Builder().get_user_message(
                new GetUserMessageRequestBody.Builder().version(0L).source("pull").build()).build()).body.get_user_message.messages.messages.get(0);
        assertEquals("0:1:" + Math.min(Long.parseLong(a), Long.parseLong(b.uid)) + ":" + Math.max(Long.parseLong(a), Long.parseLong(b.uid)), chatOfB.conversation_id);
        assertEquals(1, (int) chatOfB.badge_count);
        assertEquals("hello B", com.google.gson.JsonParser.parseString(chatOfB.messages.get(0).content).getAsJsonObject().get("text").getAsString());
        b.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(chatOfB.conversation_id).conversation_type(1).conversation_short_id(chatOfB.conversation_short_id)
                .content("{\"text\":\"hello A\"}").message_type(7).build()).build());

        // The reply is pushed on A's link into the open chat
        settle(() -> rows.getAdapter().getItemCount() == 2, 100);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertNotNull(find(rows, "hello A"));
        assertNotNull(find(rows, "hello B"));
    }

    /** The view under this one that shows this text, or its clickable parent. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Work on other threads (the requests) posts back to the main thread. */
    private static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
