package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;
import static server.Screens.signIn;

import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.Participant;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerContainerFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.ImTextEditFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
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
 * A group made in the app reaches the IM server (its stand-in): A, signed in on the homepage, picks
 * B in the new-group picker and confirms; the group is made on the server with A as its owner and
 * B added, A renames it in its detail's name editor; A's chat list lists it under its new name with the rename tip, and B,
 * on another device, pulls it with the IM server's tips and finds it among its conversations with both
 * of them in it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void aGroupMadeWithAnotherUserIsRenamedAndTheOtherUserSeesIt() throws Exception {
        TestClient b = TestClient.signIn("137 0000 0432");
        MainActivity home = Screens.home();
        signIn(home, "137 0000 0431");
        // The IM signs in with the account's token.
        settle(() -> AccountProxy2.shared.getTTToken().equals(ImSaasHelper.getXTtToken()), 100);
        // The new-group picker: B picked, then the title bar's confirm.
        RelationSelectActivity picker = Screens.newGroupWith(home, b);
        settle(picker::isFinishing, 100);
        assertTrue(picker.isFinishing());
        Conversation group = null;
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            group = conversation.getConversationType() == ConversationType.GROUP_CHAT ? conversation : group;
        }

        // The group's detail: its name row opens the name editor, whose confirm renames it.
        ImCoreUtils.openGroupDetail(group, home);
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GroupManagerContainerFragment container = (GroupManagerContainerFragment) detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment");
        settle(() -> container.getChildFragmentManager().findFragmentByTag("detailFragment") != null, 100);
        container.getChildFragmentManager().findFragmentByTag("detailFragment").getView().findViewById(2131297729).performClick();
        settle(() -> container.getChildFragmentManager().findFragmentByTag("EditGroupInfoFragment") != null, 100);
        ImTextEditFragment editor = (ImTextEditFragment) container.getChildFragmentManager().findFragmentByTag("EditGroupInfoFragment");
        ImTextEditFragment.accessEditText(editor).setText("Weekend hikes");
        ImTextEditFragment.accessTitleBar(editor).getRightView().performClick();
        String id = group.getConversationId();
        settle(() -> ConversationManager.getInstance().getConversation(id).getCoreInfo() != null
                && "Weekend hikes".equals(ConversationManager.getInstance().getConversation(id).getCoreInfo().getName()), 100);
        assertEquals("Weekend hikes", ConversationManager.getInstance().getConversation(id).getCoreInfo().getName());

        // The detail shows the new name.
        GroupChatDetailFragment page = (GroupChatDetailFragment) container.getChildFragmentManager().findFragmentByTag("detailFragment");
        settle(() -> "Weekend hikes".contentEquals(GroupChatDetailFragment.getGroupNameViewOf(page).getText()), 100);
        assertEquals("Weekend hikes", GroupChatDetailFragment.getGroupNameViewOf(page).getText().toString());

        // A's 消息 tab lists the group under its new name; B's pull holds it with the IM server's tips, the rename newest.
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, id) >= 0, 100);
        assertNotNull(Screens.find(Screens.layOut(list.recyclerView), "Weekend hikes"));
        String tip = AccountProxy2.shared.currentUser().getNickname() + " changed the group name to Weekend hikes";
        assertNotNull(Screens.find(list.recyclerView, tip));
        assertEquals(id, b.chat().conversation_id);
        assertTrue(b.pulled().get(0).content.contains("Weekend hikes"));

        // B's conversation list holds the group, A its owner (role 1) and B a member.
        List<String> members = new ArrayList<>();
        for (ConversationInfoV2 conversation : b.conversations()) {
            if (conversation.conversation_id.equals(id)) {
                for (Participant participant : conversation.first_page_participants.participants) {
                    members.add(participant.user_id + ":" + participant.role);
                }
            }
        }
        assertEquals(List.of(AccountProxy2.shared.currentUid() + ":1", b.uid + ":0"), members);
    }
}
