package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.saas.ImDatabaseTest;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.ImTextEditFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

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
        ShadowChoreographer.setPaused(true);
        TestClient b = TestClient.signIn("13700000632");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> false, 5);
        ImDatabaseTest.signIn("13700000631");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // The new-group picker (no entry of the chat list opens it): B picked, then its confirm.
        Bundle extras = new Bundle();
        extras.putInt("key_member_list_type", 0);
        IMServiceLocator.getService().enterChooseContact(home, extras, null);
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GroupMemberFragment members = (GroupMemberFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        IMUser peer = new IMUser();
        peer.setUid(b.uid);
        peer.setSecUid(b.secUid);
        members.getPresenter().setSelectedMember(peer);
        members.getTitleBar().getRightView().performClick();
        String[] group = {null};
        settle(() -> (group[0] = groupId()) != null, 100);
        // B writes in the group first (a group with no message is not listed).
        b.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(group[0]).conversation_type(2).content("{\"text\":\"hi all\"}").message_type(7).build()).build());

        // 消息 tab, its Chats row, the group's row, the chat's title bar button.
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> false, 5);
        home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance).performClick();
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SessionListFragment list = (SessionListFragment) sessions.getSupportFragmentManager().findFragmentByTag("session");
        settle(() -> row(list, group[0]) >= 0, 100);
        layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, group[0])).itemView.performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 50);
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, open[0]).setup().get();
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
        for (ConversationInfoV2 conversation : b.im(IMCMD.GET_USER_CONVERSATION_LIST, new RequestBody.Builder().build()).body.get_conversation_list_body.list) {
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

    private static int row(SessionListFragment list, String chat) {
        for (int row = 0; row < list.adapter.getItems().size(); row++) {
            if (chat.equals(list.adapter.getItems().get(row).getIdentity())) {
                return row;
            }
        }
        return -1;
    }
}
