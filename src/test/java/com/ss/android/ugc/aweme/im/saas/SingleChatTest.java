package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.SendMessageHandler;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.UserAction;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A one-to-one chat between two signed-in users, against the IM server's stand-in: A, in the app,
 * opens the message list (no teen-mode notice), follows B and starts a chat from B's profile, where
 * a blank text is refused, a typed one sent and, as the two follow each other, the quick-send
 * sheet's album opens; B, another client, finds the chat with its unread count and replies; the reply is
 * pushed on A's link and shows in A's chat; an emoji picked in the emoji panel is sent in a text
 * that reaches B, and the panel's delete key takes a character; a long press on B's row copies it
 * and quotes it, one on A's row deletes it; the chat opened again shows the reply with its quote. A
 * text sent while the IM server doesn't answer shows on its row that it failed, and its menu's
 * Resend sends it. An action of A's in the chat that the server refuses, as B takes no messages, is
 * reported failed.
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        String a = Screens.signIn("13800000301");
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        // The homepage's 消息 tab, then its entrance to the message list
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> false, 5);
        home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance).performClick();
        assertEquals(SessionListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());

        // B's profile (B follows A): its follow button, then the menu's Message opens the chat with B
        ChatRoomActivity chat = openChatWith(home, b);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;

        EditText text = chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text);
        text.setText("  ");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        assertEquals("  ", text.getText().toString());
        text.setText("hello B");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A's chat list shows the new chat, whose newest message is A's
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, b.chatWith(a)) >= 0, 100);
        assertNotNull(find(layOut(list.recyclerView), "Sent · hello B"));

        // The more channel's quick-send sheet, its album (pictures go only between users who follow
        // each other) opens under the request whose selection the chat sends
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_misc_input_switch).performClick();
        InputViewAb input = (InputViewAb) chat.chatFragment.chatPanel.getInputView();
        input.fragment.getChildFragmentManager().executePendingTransactions();
        QuickSendDialogFragment sheet = (QuickSendDialogFragment) input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog");
        settle(() -> sheet.panelView.getAdapter().getItemCount() > 0, 50);
        layOut(sheet.panelView);
        RecyclerView channels = ((QuickSendPanel) sheet.panelView.findViewHolderForAdapterPosition(0)).recyclerView;
        layOut(channels);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult[] album = {null};
        settle(() -> (album[0] = shadowOf(chat).getNextStartedActivityForResult()) != null, 50);
        assertEquals(MediaChooseActivity.class.getName(), album[0].intent.getComponent().getClassName());
        assertEquals(2001, album[0].requestCode);
        sheet.dismissAllowingStateLoss();

        // B finds the chat with A, one unread message, and replies
        ConversationRecentMessage chatOfB = b.chat();
        assertEquals(b.chatWith(a), chatOfB.conversation_id);
        assertEquals(1, (int) chatOfB.badge_count);
        assertEquals("hello B", com.google.gson.JsonParser.parseString(chatOfB.messages.get(0).content).getAsJsonObject().get("text").getAsString());
        b.write(a, "hello A");

        // The reply is pushed on A's link into the open chat
        settle(() -> rows.getAdapter().getItemCount() == 2, 100);
        layOut(rows);
        assertNotNull(find(rows, "hello A"));
        assertNotNull(find(rows, "hello B"));

        // The emoji channel's panel: a picked emoji goes into the text, which is sent
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_none_input_switch).performClick();
        layOut(input.emojiPanel.getView());
        GridView emojis = input.emojiPanel.getView().findViewById(com.ss.android.ugc.aweme.R.id.bp1);
        // The page's last cell, its delete key, takes the character before the caret
        text.setText("hi!");
        text.setSelection(3);
        int key = emojis.getCount() - 1;
        emojis.performItemClick(emojis.getChildAt(key), key, key);
        assertEquals("hi", text.getText().toString());
        text.setText("");
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        assertEquals("[e1]", text.getText().toString());
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 3 && b.pulled().size() == 3, 100);
        assertEquals("[e1]", com.google.gson.JsonParser.parseString(b.pulled().get(0).content).getAsJsonObject().get("text").getAsString());

        // Long-press on B's row: copy puts its text on the clipboard, quote makes it the next text's reference
        layOut(rows);
        BaseChatViewHolder<?> reply = rowShowing(rows, "hello A");
        reply.focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello A", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        reply.focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_quote).performClick();
        assertEquals(reply.extraCallback.getUuid(), input.referenceMessage.getUuid());
        text.setText("a reply");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        assertNull(input.referenceMessage);
        settle(() -> rows.getAdapter().getItemCount() == 4, 100);

        // Long-press on A's first row: delete takes it out of the chat
        layOut(rows);
        BaseChatViewHolder<?> own = rowShowing(rows, "hello B");
        own.focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_delete).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 3, 50);
        layOut(rows);
        assertNull(find(rows, "hello B"));

        // Opened again from the chat list, the chat shows the reply with the text it quotes
        RecyclerView again = Screens.openChat(home, b.chatWith(a)).chatFragment.chatPanel.recyclerView;
        settle(() -> again.getAdapter().getItemCount() == 3, 100);
        assertNotNull(find(layOut(again), b.nickname + ": hello A"));
    }

    @Test
    public void aTextThatFailsToSendShowsItAndIsResentFromItsMenu() throws Exception {
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700001102");
        ChatRoomActivity chat = Screens.openChat(home, TestClient.signIn("13700001103").write(a, "hi A"));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // The IM server stops answering: the text's send times out and its row shows it failed
        TestServers.hold(true);
        try {
            ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hello B");
            chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
            settle(() -> rows.getAdapter().getItemCount() == 2 && rowShowing(layOut(rows), "hello B").extraCallback.getMsgStatus() == 3, 300);
        } finally {
            TestServers.hold(false);
        }
        View status = rowShowing(layOut(rows), "hello B").itemView.findViewById(com.ss.android.ugc.aweme.R.id.msg_status);
        assertTrue(status.isShown());
        assertEquals(chat.getString(2131755524), status.getContentDescription());
        // Its menu's Resend sends it again, and the row shows it sent
        rowShowing(rows, "hello B").focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_retry).performClick();
        settle(() -> !rowShowing(layOut(rows), "hello B").itemView.findViewById(com.ss.android.ugc.aweme.R.id.msg_status).isShown(), 100);
        assertFalse(rowShowing(rows, "hello B").itemView.findViewById(com.ss.android.ugc.aweme.R.id.msg_status).isShown());
    }

    @Test
    public void aUserActionThePeerRefusesIsReportedFailed() throws Exception {
        Screens.home();
        String a = Screens.signIn("13700001104");
        TestClient b = TestClient.signIn("13700001105");
        String chat = b.write(a, "hi A");
        settle(() -> ConversationManager.getInstance().getConversation(chat) != null, 100);
        // B takes messages from no one now: the IM server refuses A's action in the chat
        b.post("/sicily/v1/im/set/chatpriv/", "val", "3");
        UserAction action = new UserAction();
        action.conversationId = chat;
        Object[] outcome = {null};
        new SendMessageHandler(new ResultCallback2<Boolean>() {
            @Override
            public void onSuccess(Boolean sent) {
                outcome[0] = sent;
            }

            @Override
            public void onFailure(ImError error) {
                outcome[0] = error;
            }
        }).sendUserAction(action);
        settle(() -> outcome[0] != null, 100);
        assertTrue(outcome[0] instanceof ImError);
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    /** A, on the homepage, opens B's profile, follows B and opens the chat from the menu's Message. */
    public static ChatRoomActivity openChatWith(Activity home, TestClient b) throws Exception {
        return Screens.openChat(home, b);
    }

    /** The holder of the chat's row that shows this text. */
    private static BaseChatViewHolder<?> rowShowing(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && find(row.itemView, text) != null) {
                return (BaseChatViewHolder<?>) row;
            }
        }
        return null;
    }
}
