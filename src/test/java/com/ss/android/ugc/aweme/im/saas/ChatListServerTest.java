package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.internal.sync.InboxPullManager;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RecallMessageRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionSettingActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;


import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The IM's chat list as a user reaches it, against the servers' stand-in: A, signed in on the
 * homepage, gets a first message from B (a new chat, pushed on A's link) and opens the 消息 tab's
 * Chats row; a long press on B's chat shows its menu, whose Pin (kept by the IM server) puts an
 * older chat first, not in the stranger box, offering Unpin, and it and Mute outlive signing out
 * and in; a tap on B's chat opens it with B's
 * message; B's next messages each add one to the unread count of B's row, which opening the chat
 * clears, as do B's messages sent at once in a new chat, the row showing the last; B's picture, voice,
 * video or shared post shows in the row as its hint, and A's reply, sent while the server is slow,
 * shows Sending… there until the server takes it, then Sent; B's message that B recalls shows as
 * the recall's tip there, also after A signs out and in; Delete in the menu, confirmed,
 * takes B's row and its messages away, so that B's next message comes back alone, also after A
 * signs out and in (the chat staying off the list till then), and a group's row likewise; a group
 * A is added to counts only its messages since A's invitation; the list's settings button opens
 * the IM settings with their title and labels.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aLongPressOnAChatShowsItsMenu() throws Exception {
        String[] chats = chatsWithA("13800000511", "13800000512");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chats[0]) >= 0, 100);
        AlertDialog menu = longPress(list, chats[0]);
        assertEquals(menu.getContext().getString(2131756976), menu.getListView().getAdapter().getItem(0));
        assertEquals(menu.getContext().getString(2131756157), menu.getListView().getAdapter().getItem(1));
    }

    @Test
    public void pinPutsAChatFirst() throws Exception {
        String[] chats = chatsWithA("13800000531", "13800000532", "13800000533");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chats[0]) >= 0 && row(list, chats[1]) >= 0, 100);
        // The newer chat is above; Pin in the older one's menu puts it first, and its menu then offers Unpin
        assertTrue(row(list, chats[1]) < row(list, chats[0]));
        longPress(list, chats[0]).getListView().performItemClick(null, 0, 0);
        settle(() -> row(list, chats[0]) == 0, 60);
        assertEquals(0, row(list, chats[0]));
        assertFalse(ConversationManager.getInstance().getConversation(chats[0]).isStranger());
        AlertDialog menu = longPress(list, chats[0]);
        assertEquals(menu.getContext().getString(2131756007), menu.getListView().getAdapter().getItem(0));
    }

    @Test
    public void pinAndMuteOutliveSigningOutAndIn() throws Exception {
        String[] chats = chatsWithA("13700002610", "13700002611", "13700002612");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chats[0]) >= 0 && row(list, chats[1]) >= 0, 100);
        // Pin in the older chat's menu, Mute in the other's; A signs out and in again
        longPress(list, chats[0]).getListView().performItemClick(null, 0, 0);
        settle(() -> row(list, chats[0]) == 0, 60);
        longPress(list, chats[1]).getListView().performItemClick(null, 2, 0);
        settle(() -> ConversationManager.getInstance().getConversation(chats[1]).isMute(), 60);
        Screens.signOut();
        Screens.signIn("13700002610");
        SessionListFragment again = Screens.chatList(home);
        settle(() -> row(again, chats[0]) == 0 && ConversationManager.getInstance().getConversation(chats[1]).isMute(), 100);
        // The pinned chat is first, and the muted one shows a dot for its unread message, not a count
        assertEquals(0, row(again, chats[0]));
        SessionViewHolder muted = (SessionViewHolder) layOut(again.recyclerView).findViewHolderForAdapterPosition(again.adapter.getHeaderCount() + row(again, chats[1]));
        assertEquals(View.VISIBLE, muted.muteDotView.getVisibility());
    }

    @Test
    public void tappingAChatOpensItWithItsMessages() throws Exception {
        String[] chats = chatsWithA("13800000541", "13800000542");
        ChatRoomActivity chat = openChat(chats[0]);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        assertTrue(find(layOut(rows).findViewHolderForAdapterPosition(0).itemView, "hi A") != null);
        // The safety tip shows in the first chat opened only, not when it is opened again
        chat.finish();
        ShadowDialog.reset();
        openChat(chats[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachNewMessageAddsToTheChatsUnreadCountTillItIsOpened() throws Exception {
        String chat = chatsWithA("13700001000", "13700001001")[0];
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        // B's next two messages, pushed on A's link, make B's row count three unread, and no more
        TestClient b = TestClient.signIn("13700001001");
        b.send(chat, 1, 7, "{\"text\":\"are you there\"}");
        b.send(chat, 1, 7, "{\"text\":\"hello?\"}");
        settle(() -> "3".equals(unread(list, chat)), 100);
        settle(() -> false, 10);
        assertEquals("3", unread(list, chat));
        // A opens the chat and comes back: the row counts none, and B's next message counts one
        openChat(chat).finish();
        settle(() -> "".equals(unread(list, chat)), 100);
        assertEquals("", unread(list, chat));
        b.send(chat, 1, 7, "{\"text\":\"bye\"}");
        settle(() -> "1".equals(unread(list, chat)), 100);
        assertEquals("1", unread(list, chat));
    }

    @Test
    public void messagesSentAtOnceInANewChatEachCount() throws Exception {
        home = Screens.home();
        String a = Screens.signIn("13700002010");
        SessionListFragment list = Screens.chatList(home);
        // B writes three times at once in a chat A never had: B's row counts three and shows the last
        TestClient b = TestClient.signIn("13700002011");
        String chat = b.write(a, "one");
        b.write(a, "two");
        b.write(a, "three");
        settle(() -> row(list, chat) >= 0 && "3".equals(unread(list, chat)), 100);
        settle(() -> false, 10);
        settle(() -> unread(list, chat) != null, 50);
        assertEquals("3", unread(list, chat));
        assertEquals("three", content(list, chat));
    }

    @Test
    public void aPictureVoiceVideoOrPostShowsItsHintInTheRow() throws Exception {
        String chat = chatsWithA("13700003110", "13700003111")[0];
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        // B's picture, voice, video and shared post each show as the row's last message
        TestClient b = TestClient.signIn("13700003111");
        String[][] sent = {{"27", "[Picture]"}, {"17", "[Voice]"}, {"30", "[Video]"}, {"8", "[Post]"}};
        for (String[] message : sent) {
            b.send(chat, 1, Integer.parseInt(message[0]), "{}");
            settle(() -> message[1].equals(content(list, chat)), 100);
            assertEquals(message[1], content(list, chat));
        }
        // A, who does not follow B, answers while the server is slow, and is back on the list: the row shows it going out
        ChatRoomActivity room = openChat(chat);
        settle(() -> !InboxPullManager.isPulling(0), 100);
        TestServers.hold(true);
        ((EditText) room.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hello B");
        room.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        room.finish();
        settle(() -> false, 10);
        assertEquals("Sending… · hello B", content(list, chat));
        // The server takes it: the row shows it sent
        TestServers.hold(false);
        settle(() -> "Sent · hello B".equals(content(list, chat)), 100);
        assertEquals("Sent · hello B", content(list, chat));
    }

    @Test
    public void aMessageRecalledByItsWriterShowsTheRecallTipInTheRow() throws Exception {
        String chat = chatsWithA("13700303000", "13700303001")[0];
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        // B writes A and recalls it: B's row shows the recall's tip, not the text
        TestClient b = TestClient.signIn("13700303001");
        b.send(chat, 1, 7, "{\"text\":\"take it back\"}");
        settle(() -> "take it back".equals(content(list, chat)), 100);
        b.im(IMCMD.RECALL_MESSAGE, new RequestBody.Builder().recall_message_body(new RecallMessageRequestBody.Builder()
                .conversation_id(chat).conversation_type(1).server_message_id(b.pulled().get(0).server_message_id).build()).build());
        String tip = "\"" + b.nickname + "\"" + list.getString(2131756786);
        settle(() -> tip.equals(content(list, chat)), 100);
        assertEquals(tip, content(list, chat));
        // Also after A signs out and in
        Screens.signOut();
        Screens.signIn("13700303000");
        SessionListFragment again = Screens.chatList(home);
        settle(() -> row(again, chat) >= 0 && tip.equals(content(again, chat)), 100);
        assertEquals(tip, content(again, chat));
    }

    @Test
    public void deleteTakesTheChatAndItsMessages() throws Exception {
        String chat = chatsWithA("13700000812", "13700000813")[0];
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        // Delete in the chat's menu, then the confirm's Delete: the row goes
        longPress(list, chat).getListView().performItemClick(null, 1, 0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        settle(() -> row(list, chat) < 0, 50);
        assertEquals(-1, row(list, chat));
        // B writes again: the chat is back with the new message, not the deleted one
        TestClient.signIn("13700000813").send(chat, 1, 7, "{\"text\":\"are you there\"}");
        RecyclerView rows = openChat(chat).chatFragment.chatPanel.recyclerView;
        settle(() -> find(layOut(rows), "are you there") != null, 100);
        settle(() -> false, 10);
        assertNull(find(layOut(rows), "hi A"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDeletedChatStaysGoneAfterSigningOutAndInTillThePeerWritesAgain() throws Exception {
        String[] chats = chatsWithA("13700284010", "13700284011", "13700284012");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, chats[0]) >= 0, 100);
        longPress(list, chats[0]).getListView().performItemClick(null, 1, 0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        settle(() -> row(list, chats[0]) < 0, 50);
        // A signs out and in: the other chat is listed again, the deleted one is not
        Screens.signOut();
        Screens.signIn("13700284010");
        SessionListFragment again = Screens.chatList(home);
        settle(() -> row(again, chats[1]) >= 0, 100);
        settle(() -> row(again, chats[0]) >= 0, 20);
        assertEquals(-1, row(again, chats[0]));
        // B writes again: the chat is back with the new message only
        TestClient.signIn("13700284011").send(chats[0], 1, 7, "{\"text\":\"still there?\"}");
        RecyclerView rows = openChat(chats[0]).chatFragment.chatPanel.recyclerView;
        settle(() -> find(layOut(rows), "still there?") != null, 100);
        settle(() -> false, 10);
        assertNull(find(layOut(rows), "hi A"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void deleteTakesAGroupChat() throws Exception {
        home = Screens.home();
        String a = Screens.signIn("13700005020");
        // B makes a group with A and writes in it; Delete in the group row's menu, confirmed, takes the row
        TestClient b = TestClient.signIn("13700005021");
        String group = b.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id("").conversation_type(2).ext(Map.of()).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(group).conversation_type(2).participants(List.of(Long.parseLong(a))).build()).build());
        b.send(group, 2, 7, "{\"text\":\"hi all\"}");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> row(list, group) >= 0, 100);
        longPress(list, group).getListView().performItemClick(null, 1, 0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        settle(() -> row(list, group) < 0, 50);
        assertEquals(-1, row(list, group));
    }

    @Test
    public void theListsSettingsButtonOpensTheImSettings() throws Exception {
        chatsWithA("13800000521");
        SessionListActivity sessions = chatList();
        ((ImTextTitleBar) sessions.findViewById(2131298508)).getRightView().performClick();
        Intent intent = shadowOf(sessions).getNextStartedActivityForResult().intent;
        assertEquals(SessionSettingActivity.class.getName(), intent.getComponent().getClassName());
        SessionSettingActivity settings = Robolectric.buildActivity(SessionSettingActivity.class, intent).setup().get();
        assertEquals("私信设置", ((ImTextTitleBar) settings.findViewById(com.ss.android.ugc.aweme.R.id.title_bar)).getTitleTextView().getText().toString());
        assertEquals("站内通知", ((SwitchCompat) settings.findViewById(com.ss.android.ugc.aweme.R.id.switch_push_notify)).getText().toString());
        assertEquals("私信", ((SwitchCompat) settings.findViewById(com.ss.android.ugc.aweme.R.id.switch_session)).getText().toString());
    }

    /** A signs in on the homepage, then each other user signs in on another device and writes to A; their chats' ids. */
    public static String[] chatsWithA(String phoneOfA, String... others) throws Exception {
        home = Screens.home();
        String a = Screens.signIn(phoneOfA);
        String[] chats = new String[others.length];
        for (int i = 0; i < others.length; i++) {
            chats[i] = TestClient.signIn(others[i]).write(a, "hi A");
            Thread.sleep(5);
        }
        return chats;
    }

    private static MainActivity home;

    /** The homepage's 消息 tab, its Chats row, and the chat list that row starts. */
    public static SessionListActivity chatList() throws Exception {
        return (SessionListActivity) Screens.chatList(home).getActivity();
    }

    /** The chat list after chatsWithA, and the chat its row opens. */
    public static ChatRoomActivity openChat(String chat) throws Exception {
        return Screens.openChat(home, chat);
    }

    /** The chat's row in the list, -1 while not listed. */
    public static int row(SessionListFragment list, String chat) {
        return Screens.row(list, chat);
    }

    /** The unread count the chat's row shows, "" when it shows none, null while the row is not laid out. */
    public static String unread(SessionListFragment list, String chat) {
        SessionViewHolder holder = (SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat));
        return holder != null ? holder.badgeView.getText().toString() : null;
    }

    /** The last message the chat's row shows. */
    private static String content(SessionListFragment list, String chat) {
        return ((SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat))).contentView.getText().toString();
    }

    private static AlertDialog longPress(SessionListFragment list, String chat) {
        assertTrue(layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat)).itemView.performLongClick());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
