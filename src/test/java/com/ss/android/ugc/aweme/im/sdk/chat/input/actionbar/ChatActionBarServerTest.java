package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.ss.android.ugc.aweme.im.saas.ImDatabaseTest;
import com.ss.android.ugc.aweme.im.saas.SingleChatTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The row above a chat's input (ActionBarController), from the homepage against the servers' stand-in: in a chat
 * with a friend (the two follow each other) it shows only while the friend is known to be online. A's chat with B,
 * opened from B's profile, has none, until B (its IM link open) makes a group with A and A opens the group's chat
 * from the 消息 chat list and its detail from the title bar, which fetches the members' online status; then the
 * chat, opened again, shows the row's greetings to send. A greeting tapped shows in the chat, which, opened again
 * from the chat list, shows the row's stored buttons (voice call).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActionBarServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void theRowShowsOnceTheFriendIsKnownOnline() throws Exception {
        String greetings = "\uD83D\uDC4B\uD83D\uDC4B\uD83D\uDC4B"; // the first of the row's default greetings: a waving hand, thrice
        TestClient b = TestClient.signIn("13700004501");
        b.link();
        MainActivity home = Screens.home();
        String a = ImDatabaseTest.signIn("13700004500");
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        ChatRoomActivity first = SingleChatTest.openChatWith(home, b);
        assertNull(find(layOut(first.findViewById(android.R.id.content)), greetings));

        // B makes a group with A; A opens it from the 消息 chat list, and its detail from the title bar's right button
        ChatRoomActivity group = Screens.openChat(home, group(b, a));
        group.chatFragment.chatPanel.titleBar.getRightView().performClick();
        Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(group).getNextStartedActivity()).setup();
        settle(() -> ActiveStatusManager.getActiveStatus(b.secUid).getFirst(), 100);

        // The chat with B, still without a message, is not in the chat list: A opens it again as before
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, first.getIntent()).setup().get();
        settle(() -> find(layOut(chat.findViewById(android.R.id.content)), greetings) != null, 50);
        View row = find(chat.findViewById(android.R.id.content), greetings);
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.getVisibility());

        // A tap on the greeting sends it into the chat; the chat, opened again from the chat list, shows the stored buttons, whose voice call goes to the call module
        row.performClick();
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> find(layOut(rows), greetings) != null, 100);
        assertNotNull(find(rows, greetings));
        ChatRoomActivity again = Screens.openChat(home, b.chatWith(a));
        settle(() -> find(layOut(again.findViewById(android.R.id.content)), "Voice call") != null, 50);
        find(again.findViewById(android.R.id.content), "Voice call").performClick();
    }

    /** A group the owner makes (a core upsert with no id) and invites the user to, as ReadStateServerTest's owner does; its id. */
    private static String group(TestClient owner, String user) throws Exception {
        String id = owner.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id("").conversation_type(2).ext(Map.of()).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
        owner.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(Long.parseLong(user))).build()).build());
        return id;
    }
}
