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

import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.im.saas.ImDatabaseTest;
import com.ss.android.ugc.aweme.im.saas.SingleChatTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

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
 * with a friend (the two follow each other) it shows only while the friend is known to be online. A's chat with B
 * has none, until the detail of a group with B fetched its members' online status (B has the IM's link open); then
 * the chat, opened again, shows the row's greetings to send. A greeting tapped shows in the chat, which, opened
 * again, shows the row's stored buttons (voice call).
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
        TestClient b = TestClient.signIn("13700004051");
        b.link();
        MainActivity home = Screens.home();
        b.post("/sicily/v1/commit/follow/user/", "user_id", ImDatabaseTest.signIn("13700004050"), "type", "1");
        ChatRoomActivity first = SingleChatTest.openChatWith(home, b);
        assertNull(find(layOut(first.findViewById(android.R.id.content)), greetings));

        // A group with B, made from the new-group picker, and its detail
        List<String> held = new ArrayList<>();
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            held.add(conversation.getConversationId());
        }
        Screens.newGroupWith(home, b);
        Conversation[] made = {null};
        settle(() -> {
            for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
                made[0] = conversation.getConversationType() == ConversationType.GROUP_CHAT && !held.contains(conversation.getConversationId()) ? conversation : made[0];
            }
            return made[0] != null;
        }, 100);
        ImCoreUtils.openGroupDetail(made[0], home);
        Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle(() -> ActiveStatusManager.getActiveStatus(b.secUid).getFirst(), 100);

        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, first.getIntent()).setup().get();
        settle(() -> find(layOut(chat.findViewById(android.R.id.content)), greetings) != null, 50);
        View row = find(chat.findViewById(android.R.id.content), greetings);
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.getVisibility());

        // A tap on the greeting sends it into the chat; the chat, opened again with a message, shows the stored buttons, whose voice call goes to the call module
        row.performClick();
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> find(layOut(rows), greetings) != null, 100);
        assertNotNull(find(rows, greetings));
        ChatRoomActivity again = Robolectric.buildActivity(ChatRoomActivity.class, first.getIntent()).setup().get();
        settle(() -> find(layOut(again.findViewById(android.R.id.content)), "Voice call") != null, 50);
        find(again.findViewById(android.R.id.content), "Voice call").performClick();
    }
}
