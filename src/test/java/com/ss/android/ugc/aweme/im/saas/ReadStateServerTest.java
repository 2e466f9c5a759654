package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The read state of a chat, against the servers' stand-in: A, signed in on the homepage, opens B's
 * chat from the 消息 tab's Chats row, which marks it read (B's client finds its text read by A), and
 * answers it; B's list holds the answer as one unread and A's row of it shows it Sent; B marks
 * the chat read as its client does when it opens it, and A's open chat shows A's text as Read, as
 * it does again when A leaves the chat and opens it from the list anew; A's next text takes the
 * read state, Sent, from the older one; a text A sends after B read the one before it still shows Sent when
 * A opens the chat again (listed once), till B reads it.
 * In a group B made: of A and B, A's text that B reads (after A's app signed in again and took the
 * text's index from the server) is Read by all; of A, B and C, A's text only B reads shows B's name
 * read, and Read by all once C reads it too. A user B adds to a group counts only its messages since the invitation.
 * Back on the chat list, the row of A's text shows it Sent, and Read once B reads the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadStateServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aSentTextIsReadOnceThePeerReadsTheChat() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700000621"));
        TestClient b = TestClient.signIn("13700000622");
        String id = b.write(String.valueOf(a), "hi A");

        // The 消息 tab, its Chats row, and B's chat in the list
        ChatRoomActivity chat = Screens.openChat(home, id);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1 && readBy(b, id, a) == 1, 100);
        // Opened, A's chat is marked read: B's client finds its text read by A
        assertEquals(1, readBy(b, id, a));

        // A answers; B's list holds the answer as one unread, and A's row of it shows it Sent
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hello B");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> readStateOf(rows).equals("Sent") && b.chat().messages.size() == 2, 100);
        ConversationRecentMessage chatOfB = b.chat();
        assertEquals(1, (int) chatOfB.badge_count);
        assertEquals("Sent", readStateOf(rows));

        // B opens the chat: its client marks it read up to its last message, and A's row shows it Read
        b.im(IMCMD.MARK_CONVERSATION_READ_V3, new RequestBody.Builder().mark_conversation_read_body(new MarkConversationReadRequestBody.Builder()
                .conversation_id(id).conversation_type(1).conversation_short_id(chatOfB.conversation_short_id)
                .read_message_index(chatOfB.messages.get(0).index_in_conversation).conv_unread_count(0L).build()).build());
        settle(() -> readStateOf(rows).equals("Read"), 100);
        assertEquals("Read", readStateOf(rows));
        assertEquals(0, (int) b.chat().badge_count);

        // A writes again: the read state leaves the older text for the new one, Sent
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("still there?");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> readStateOf(rows, "still there?").equals("Sent"), 100);
        assertEquals("", readStateOf(rows));
        assertEquals("Sent", readStateOf(rows, "still there?"));
    }

    @Test
    public void aReadTextStillShowsReadWhenTheChatIsOpenedAgain() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700003821"));
        TestClient b = TestClient.signIn("13700003822");
        String id = b.write(String.valueOf(a), "hi A");
        ChatRoomActivity chat = Screens.openChat(home, id);
        send(chat, "hello B", b);
        b.im(IMCMD.MARK_CONVERSATION_READ_V3, new RequestBody.Builder().mark_conversation_read_body(new MarkConversationReadRequestBody.Builder()
                .conversation_id(id).conversation_type(1).conversation_short_id(b.chat().conversation_short_id)
                .read_message_index(b.chat().messages.get(0).index_in_conversation).conv_unread_count(0L).build()).build());
        settle(() -> readStateOf(chat.chatFragment.chatPanel.recyclerView).equals("Read"), 100);
        assertEquals("Read", readStateOf(chat.chatFragment.chatPanel.recyclerView));
        // A leaves the chat and opens it again from the 消息 list: A's text still shows Read
        chat.finish();
        RecyclerView rows = Screens.openChat(home, id).chatFragment.chatPanel.recyclerView;
        settle(() -> readStateOf(rows).equals("Read"), 100);
        assertEquals("Read", readStateOf(rows));
    }

    @Test
    public void aTextSentAfterAReadOneShowsSentWhenTheChatIsOpenedAgain() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700009080"));
        TestClient b = TestClient.signIn("13700009081");
        String id = b.write(String.valueOf(a), "hi A");
        ChatRoomActivity chat = Screens.openChat(home, id);
        send(chat, "one", b);
        readAll(b, id);
        settle(() -> readStateOf(chat.chatFragment.chatPanel.recyclerView, "one").equals("Read"), 100);
        send(chat, "two", b);
        // A leaves the chat and opens it again: "two", which B has not read, shows Sent, and Read once B reads it
        chat.finish();
        RecyclerView rows = Screens.openChat(home, id).chatFragment.chatPanel.recyclerView;
        settle(() -> !readStateOf(rows, "two").isEmpty(), 100);
        assertEquals("Sent", readStateOf(rows, "two"));
        readAll(b, id);
        settle(() -> readStateOf(rows, "two").equals("Read"), 100);
        assertEquals("Read", readStateOf(rows, "two"));
        assertEquals(1, rowsOf(rows, "two"));
    }

    @Test
    public void aTextThePeerReadShowsReadInTheChatListRow() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700028301"));
        TestClient b = TestClient.signIn("13700028302");
        String id = b.write(String.valueOf(a), "hi A");
        ChatRoomActivity chat = Screens.openChat(home, id);
        send(chat, "hello B", b);
        chat.finish();
        // Back on the 消息 tab's Chats row: B's chat shows A's text Sent, and Read once B reads the chat
        SessionListFragment list = Screens.chatList(home);
        settle(() -> "Sent · hello B".equals(summaryOf(list, id)), 100);
        assertEquals("Sent · hello B", summaryOf(list, id));
        readAll(b, id);
        settle(() -> "Read · hello B".equals(summaryOf(list, id)), 100);
        assertEquals("Read · hello B", summaryOf(list, id));
    }

    /** The last message the chat's row in the list shows, "" while it is not listed. */
    private static String summaryOf(SessionListFragment list, String id) {
        RecyclerView.ViewHolder row = Screens.row(list, id) < 0 ? null
                : layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, id));
        return row != null ? ((SessionViewHolder) row).contentView.getText().toString() : "";
    }

    /** B's client marks the one-to-one chat read up to its last message, as it does when it opens it. */
    private static void readAll(TestClient b, String id) throws Exception {
        ConversationRecentMessage chat = b.chat();
        b.im(IMCMD.MARK_CONVERSATION_READ_V3, new RequestBody.Builder().mark_conversation_read_body(new MarkConversationReadRequestBody.Builder()
                .conversation_id(id).conversation_type(1).conversation_short_id(chat.conversation_short_id)
                .read_message_index(chat.messages.get(0).index_in_conversation).conv_unread_count(0L).build()).build());
    }

    /** How many of the chat's rows show this text. */
    private static int rowsOf(RecyclerView rows, String text) {
        layOut(rows);
        int count = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            count += row != null && find(row.itemView, text) != null ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aGroupTextIsReadByAllOnceItsOtherMemberReadsIt() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700002521"));
        TestClient b = TestClient.signIn("13700002522");
        String id = group(b, a);
        send(Screens.openChat(home, id), "hello B", b);
        // A's app signs in again: its pull brings the text's own index from the server
        Screens.signOut();
        Screens.signIn("13700002521");
        RecyclerView rows = Screens.openChat(home, id).chatFragment.chatPanel.recyclerView;
        settle(() -> find(layOut(rows), "hello B") != null, 100);
        markRead(b, id);
        settle(() -> readStateOf(rows).equals("Read by all"), 100);
        assertEquals("Read by all", readStateOf(rows));
    }

    @Test
    public void aGroupTextOnlyOneMemberReadShowsThatReader() throws Exception {
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700002531"));
        TestClient b = TestClient.signIn("13700002532");
        TestClient c = TestClient.signIn("13700002533");
        String id = group(b, a, Long.parseLong(c.uid));
        ChatRoomActivity chat = Screens.openChat(home, id);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        send(chat, "hello B", b);
        // Only B reads it: B's name (its first seven letters) is shown read
        markRead(b, id);
        settle(() -> readStateOf(rows).endsWith("Read"), 100);
        assertEquals(b.nickname.substring(0, 7) + "Read", readStateOf(rows));
        markRead(c, id);
        settle(() -> readStateOf(rows).equals("Read by all"), 100);
        assertEquals("Read by all", readStateOf(rows));
    }

    /** A group the owner makes (a core upsert with no id) and invites the users to; its id. */
    private static String group(TestClient owner, long... users) throws Exception {
        List<Long> members = new ArrayList<>();
        for (long user : users) {
            members.add(user);
        }
        String id = owner.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id("").conversation_type(2).ext(Map.of()).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
        owner.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(members).build()).build());
        return id;
    }

    /** Types the text in the open chat and sends it, till the member pulls it from the server. */
    private static void send(ChatRoomActivity chat, String text, TestClient member) throws Exception {
        settle(() -> false, 10);
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText(text);
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> member.pulled().get(0).content.contains(text), 100);
        settle(() -> false, 5);
    }

    /** The member's client marks the group read up to its last message, as it does when it opens it. */
    private static void markRead(TestClient member, String id) throws Exception {
        ConversationRecentMessage group = member.chat();
        member.im(IMCMD.MARK_CONVERSATION_READ_V3, new RequestBody.Builder().mark_conversation_read_body(new MarkConversationReadRequestBody.Builder()
                .conversation_id(id).conversation_type(2).conversation_short_id(group.conversation_short_id)
                .read_message_index(group.messages.get(0).index_in_conversation).conv_unread_count(0L).build()).build());
    }

    @Test
    public void aGroupJoinedCountsOnlyItsMessagesSinceTheInvitation() throws Exception {
        // B writes twice in a group, then adds A; A signs in: the group's row counts one, the tip of A's invitation
        TestClient b = TestClient.signIn("13700007211");
        long a = Long.parseLong(TestClient.signIn("13700007210").uid);
        String group = b.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id("").conversation_type(2).ext(Map.of()).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
        b.send(group, 2, 7, "{\"text\":\"one\"}");
        b.send(group, 2, 7, "{\"text\":\"two\"}");
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(group).conversation_type(2).participants(List.of(a)).build()).build());
        MainActivity home = Screens.home();
        Screens.signIn("13700007210");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> ChatListServerTest.row(list, group) >= 0 && ChatListServerTest.unread(list, group) != null && !ChatListServerTest.unread(list, group).isEmpty(), 100);
        settle(() -> false, 10);
        settle(() -> ChatListServerTest.unread(list, group) != null, 50);
        assertEquals("1", ChatListServerTest.unread(list, group));
    }

    /** The read state A's "hello B" row shows under its bubble, "" while it shows none. */
    private static String readStateOf(RecyclerView rows) {
        return readStateOf(rows, "hello B");
    }

    /** The read state the row of this own text shows under its bubble, "" while it shows none. */
    private static String readStateOf(RecyclerView rows, String text) {
        layOut(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            View state = row != null && find(row.itemView, text) != null ? row.itemView.findViewById(com.ss.android.ugc.aweme.R.id.im_read_state_layout) : null;
            if (state != null && state.isShown()) {
                return String.valueOf(((TextView) state.findViewById(com.ss.android.ugc.aweme.R.id.im_read_state_text)).getText());
            }
        }
        return "";
    }

    /** The user's read index in the chat, as another member's client asks for it. */
    private static long readBy(TestClient client, String id, long user) {
        long index = -1;
        try {
            for (ParticipantReadIndex read : client.im(IMCMD.GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3, new RequestBody.Builder().participants_read_index_body(
                    new GetConversationParticipantsReadIndexV3RequestBody.Builder().conversation_id(id).conversation_type(1).build()).build()).body.participants_read_index_body.indexes) {
                index = read.user_id == user ? read.index : index;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return index;
    }
}
