package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.settle;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.Participant;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.ImTextEditFragment;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A group's detail as a user reaches it: A, signed in on the homepage, makes a group with B, who
 * writes in it; A opens the 消息 tab's Chats row, the group's chat and the chat's title bar button; the detail shows its
 * labelled rows, its name editor renames the group and its nickname editor (titled so) sets A's
 * name in the group, and B, on another device, gets both from the IM server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void theGroupChatOpensItsDetailWhoseNewNameAndNicknameReachTheOtherMember() throws Exception {
        TestClient b = TestClient.signIn("13700000632");
        MainActivity home = Screens.home();
        Screens.signIn("13700000631");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // The new-group picker (no entry of the chat list opens it): B picked, then its confirm.
        Screens.newGroupWith(home, b);
        String[] group = {null};
        settle(() -> (group[0] = groupId()) != null, 100);
        // B writes in the group first (a group with no message is not listed).
        b.send(group[0], 2, 7, "{\"text\":\"hi all\"}");

        // 消息 tab, its Chats row, the group's row, the chat's title bar button.
        ChatRoomActivity chat = Screens.openChat(home, group[0]);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        FragmentManager pages = detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment").getChildFragmentManager();
        settle(() -> pages.findFragmentByTag("detailFragment") != null && pages.findFragmentByTag("detailFragment").getView() != null, 50);
        ViewGroup page = (ViewGroup) pages.findFragmentByTag("detailFragment").getView();
        assertNotNull(find(page, "Group management"));
        assertNotNull(find(page, "Not set"));

        // The name row's editor renames the group; the alias row's editor is the nickname's.
        page.findViewById(2131297729).performClick();
        ImTextEditFragment name = editor(pages);
        ImTextEditFragment.accessEditText(name).setText("Weekend hikes");
        ImTextEditFragment.accessTitleBar(name).getRightView().performClick();
        settle(() -> "Weekend hikes".equals(ConversationManager.getInstance().getConversation(group[0]).getCoreInfo().getName()), 100);
        settle(() -> pages.findFragmentByTag("EditGroupInfoFragment") == null, 20);
        page.findViewById(2131297730).performClick();
        ImTextEditFragment nickname = editor(pages);
        assertEquals("My name in this group", ImTextEditFragment.accessTitleBar(nickname).getTitleTextView().getText().toString());
        ImTextEditFragment.accessEditText(nickname).setText("Al");
        ImTextEditFragment.accessTitleBar(nickname).getRightView().performClick();
        settle(() -> pages.findFragmentByTag("EditGroupInfoFragment") == null, 100);

        // B's device lists the group under its new name, A named Al in it.
        ConversationInfoV2 seen = null;
        for (ConversationInfoV2 conversation : b.conversations()) {
            seen = conversation.conversation_id.equals(group[0]) ? conversation : seen;
        }
        assertEquals("Weekend hikes", seen.conversation_core_info.name);
        Participant owner = seen.first_page_participants.participants.get(0);
        assertEquals("Al", owner.alias);
    }

    private static String groupId() {
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            if (conversation.isGroupChat()) {
                return conversation.getConversationId();
            }
        }
        return null;
    }

    private static ImTextEditFragment editor(FragmentManager pages) throws InterruptedException {
        BooleanSupplier shown = () -> pages.findFragmentByTag("EditGroupInfoFragment") != null;
        settle(shown, 20);
        return (ImTextEditFragment) pages.findFragmentByTag("EditGroupInfoFragment");
    }
}
