package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RecallMessageRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * What the IM brings in as the user signs in, against the servers' stand-in: B and C write to A
 * while A's app is signed out (A signed in on another device first); A signs in on the homepage and
 * the 消息 tab's Chats row lists B's and C's chats, each with its writer's name, B's with its unread
 * count and message. A chat of more than a page opens on its newest page, and its oldest row shown
 * brings the older messages in. The next user to sign in on the app sees none of the former user's
 * chats, who gets them back on signing in again. With the chat's newest text deleted from A's menu,
 * its row shows the text before it, and the text stays out of the chat when A signs in again and the
 * IM pulls the chat's messages anew. A text A sends and recalls on A's other device leaves the chat open in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ImSyncServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aChatWrittenBeforeTheSignInIsListed() throws Exception {
        TestClient a = TestClient.signIn("13700000661");
        TestClient b = TestClient.signIn("13700000662");
        TestClient c = TestClient.signIn("13700000876");
        String chat = b.write(a.uid, "hi A");
        c.write(a.uid, "hi A");
        MainActivity home = signIn(a, "13700000661");
        SessionListFragment list = Screens.chatList(home);
        // Each row names its chat's writer, asked of the server by uid
        settle(() -> Screens.row(list, chat) >= 0 && find(layOut(list.recyclerView), b.nickname) != null && find(list.recyclerView, c.nickname) != null, 100);
        assertNotNull(find(list.recyclerView, c.nickname));
        SessionViewHolder row = (SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, chat));
        assertEquals(b.nickname, row.nameView.getText().toString());
        assertEquals("hi A", row.contentView.getText().toString());
        assertEquals("1", row.badgeView.getText().toString());
    }

    @Test
    public void olderMessagesShowWhenTheChatIsScrolledToItsOldest() throws Exception {
        TestClient a = TestClient.signIn("13700000663");
        TestClient b = TestClient.signIn("13700000664");
        String[] chat = {null};
        for (int i = 1; i <= 25; i++) {
            chat[0] = b.write(a.uid, "text " + i);
        }
        RecyclerView rows = Screens.openChat(signIn(a, "13700000663"), chat[0]).chatFragment.chatPanel.recyclerView;
        // The chat opens on its page of the 20 newest; its oldest row shown asks for the older ones
        settle(() -> rows.getAdapter().getItemCount() == 20, 100);
        assertEquals(20, rows.getAdapter().getItemCount());
        // The newest message is the last row laid out, at the bottom below the older ones
        assertNotNull(find(layOut(rows).getChildAt(rows.getChildCount() - 1), "text 25"));
        // A message received while the chat is open shows there too
        b.write(a.uid, "text 26");
        settle(() -> rows.getAdapter().getItemCount() == 21, 100);
        assertNotNull(find(layOut(rows).getChildAt(rows.getChildCount() - 1), "text 26"));
        rows.scrollToPosition(0);
        layOut(rows);
        settle(() -> rows.getAdapter().getItemCount() == 26, 100);
        rows.scrollToPosition(0);
        assertNotNull(find(layOut(rows), "text 1"));
    }

    @Test
    public void theNextUserToSignInSeesOnlyItsOwnChats() throws Exception {
        TestClient b = TestClient.signIn("13700000870");
        MainActivity home = Screens.home();
        Screens.signIn(home, "13700000871");
        String chatOfA = b.write(AccountProxy2.shared.currentUid(), "hi A");
        settle(() -> ConversationManager.getInstance().getConversation(chatOfA) != null, 100);
        Screens.signOut();
        Screens.signIn(home, "13700000872");
        String chatOfC = b.write(AccountProxy2.shared.currentUid(), "hi C");
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, chatOfC) >= 0, 100);
        assertEquals(-1, Screens.row(list, chatOfA));
        // A, signed in again, gets A's chat back, and not C's
        Screens.signOut();
        Screens.signIn(home, "13700000871");
        SessionListFragment again = Screens.chatList(home);
        settle(() -> Screens.row(again, chatOfA) >= 0, 100);
        assertEquals(0, Screens.row(again, chatOfA));
        assertEquals(-1, Screens.row(again, chatOfC));
    }

    @Test
    public void aDeletedNewestTextLeavesItsChatAndRowAndStaysOutAfterSigningOutAndIn() throws Exception {
        TestClient a = TestClient.signIn("13700003300");
        TestClient b = TestClient.signIn("13700003301");
        String chat = b.write(a.uid, "hi A");
        MainActivity home = signIn(a, "13700003300");
        ChatRoomActivity room = Screens.openChat(home, chat);
        RecyclerView rows = room.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        ((EditText) room.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hello B");
        room.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 2 && b.pulled().size() == 2, 100);
        // A deletes its text, the chat's newest, from its menu and goes back: the row shows B's text
        ((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_delete).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 1, 50);
        room.finish();
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, chat) >= 0, 100);
        settle(() -> false, 10);
        SessionViewHolder row = (SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, chat));
        assertEquals("hi A", row.contentView.getText().toString());
        // Signed out and in, A's IM pulls the chat's messages again: the deleted text stays out of it
        Screens.signOut();
        Screens.signIn("13700003300");
        RecyclerView again = Screens.openChat(home, chat).chatFragment.chatPanel.recyclerView;
        settle(() -> again.getAdapter().getItemCount() == 2, 20);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void aTextRecalledOnTheSendersOtherDeviceLeavesTheChat() throws Exception {
        TestClient a = TestClient.signIn("13700028311");
        TestClient b = TestClient.signIn("13700028312");
        String chat = b.write(a.uid, "hi A");
        ChatRoomActivity room = Screens.openChat(signIn(a, "13700028311"), chat);
        RecyclerView rows = room.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        ((EditText) room.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hello B");
        room.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> find(layOut(rows), "hello B") != null && b.pulled().size() == 2, 100);
        // A recalls the text on A's other device: it leaves the chat open in the app
        a.im(IMCMD.RECALL_MESSAGE, new RequestBody.Builder().recall_message_body(new RecallMessageRequestBody.Builder()
                .conversation_id(chat).conversation_type(1).server_message_id(a.pulled().get(0).server_message_id).build()).build());
        settle(() -> find(layOut(rows), "hello B") == null, 100);
        assertNull(find(rows, "hello B"));
    }

    /** The homepage, and this user (signed in on another device before) signed in there as the code page does: number, then code. */
    private static MainActivity signIn(TestClient user, String phone) throws Exception {
        MainActivity home = Screens.home();
        new AccountLoginViewModel().loginWithMobile(phone, "1234");
        settle(() -> user.uid.equals(AccountProxy2.shared.currentUid()), 100);
        assertEquals(user.uid, AccountProxy2.shared.currentUid());
        settle(() -> false, 10);
        return home;
    }
}
