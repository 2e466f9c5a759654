package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import server.TestClient;
import server.TestServers;

/**
 * What the IM brings in as the user signs in, against the servers' stand-in: B writes to A while
 * A's app is signed out (A signed in on another device first); A signs in on the homepage and the
 * 消息 tab's Chats row lists B's chat with its unread count and message. A chat of more than a
 * page opens on its newest page, and its oldest row shown brings the older messages in.
 */
@RunWith(RobolectricTestRunner.class)
public class ImSyncServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        AccountProxy2.shared.logout(LogoutReason.NORMAL, new Bundle()).subscribe(done -> { }, error -> { });
        settle(() -> !AccountProxy2.shared.isLogin(), 100);
    }

    @Test
    public void aChatWrittenBeforeTheSignInIsListed() throws Exception {
        TestClient a = TestClient.signIn("13700000661");
        String chat = write(TestClient.signIn("13700000662"), a, "hi A");
        MainActivity home = signIn(a, "13700000661");
        SessionListFragment list = chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        SessionViewHolder row = (SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat));
        assertEquals("hi A", row.contentView.getText().toString());
        assertEquals("1", row.badgeView.getText().toString());
    }

    @Test
    public void olderMessagesShowWhenTheChatIsScrolledToItsOldest() throws Exception {
        TestClient a = TestClient.signIn("13700000663");
        TestClient b = TestClient.signIn("13700000664");
        String[] chat = {null};
        for (int i = 1; i <= 25; i++) {
            chat[0] = write(b, a, "text " + i);
        }
        SessionListFragment list = chatList(signIn(a, "13700000663"));
        settle(() -> row(list, chat[0]) >= 0, 100);
        layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat[0])).itemView.performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 50);
        RecyclerView rows = Robolectric.buildActivity(ChatRoomActivity.class, open[0]).setup().get().chatFragment.chatPanel.recyclerView;
        // The chat opens on its page of the 20 newest; its oldest row shown asks for the older ones
        settle(() -> rows.getAdapter().getItemCount() == 20, 100);
        assertEquals(20, rows.getAdapter().getItemCount());
        // The newest message is the last row laid out, at the bottom below the older ones
        assertNotNull(find(layOut(rows).getChildAt(rows.getChildCount() - 1), "text 25"));
        // A message received while the chat is open shows there too
        write(b, a, "text 26");
        settle(() -> rows.getAdapter().getItemCount() == 21, 100);
        assertNotNull(find(layOut(rows).getChildAt(rows.getChildCount() - 1), "text 26"));
        rows.scrollToPosition(0);
        layOut(rows);
        settle(() -> rows.getAdapter().getItemCount() == 26, 100);
        rows.scrollToPosition(0);
        assertNotNull(find(layOut(rows), "text 1"));
    }

    /** Another user's text to the user, from that user's device; the single chat's id. */
    private static String write(TestClient from, TestClient to, String text) throws Exception {
        long a = Long.parseLong(from.uid);
        long b = Long.parseLong(to.uid);
        String chat = "0:1:" + Math.min(a, b) + ":" + Math.max(a, b);
        from.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(chat).conversation_type(1).content("{\"text\":\"" + text + "\"}").message_type(7).build()).build());
        return chat;
    }

    /** The homepage, and this user (signed in on another device before) signed in there as the code page does: number, then code. */
    private static MainActivity signIn(TestClient user, String phone) throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> false, 5);
        new AccountLoginViewModel().loginWithMobile(phone, "1234");
        settle(() -> user.uid.equals(AccountProxy2.shared.currentUid()), 100);
        assertEquals(user.uid, AccountProxy2.shared.currentUid());
        settle(() -> false, 10);
        return home;
    }

    /** The homepage's 消息 tab, its Chats row, and the chat list that row starts. */
    private static SessionListFragment chatList(MainActivity home) throws Exception {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> false, 5);
        home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance).performClick();
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        return (SessionListFragment) sessions.getSupportFragmentManager().findFragmentByTag("session");
    }

    /** The chat's row in the list, -1 while not listed. */
    private static int row(SessionListFragment list, String chat) {
        for (int row = 0; row < list.adapter.getItems().size(); row++) {
            if (chat.equals(list.adapter.getItems().get(row).getIdentity())) {
                return row;
            }
        }
        return -1;
    }
}
