package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.view.View;

import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.RecallMessageRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerContainerFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.ImTextEditFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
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
 * of them in it. B, in the app, sees a group A made on another device: its 消息 tab lists it under its
 * name with the rename tip, its chat is titled so with the tips shown, and A's next rename retitles the open chat;
 * A's announcement shows its tip in B's chat and itself in the detail B opens from there.
 * A rename after B has opened and left the group's detail retitles B's chat (the page left is told of it no more).
 * A, in the app, sees the messages B and C write in their group listed under the sender's name, and C's recall
 * in its open chat; a long press on the avatar beside C's message in A's chat mentions C by its alias in the group.
 * B, in the app, sees the tip of C's removal from the group on A's device. A group A makes on another device, while A's
 * app is open, is listed there with A's own tip and no unread. A member removed on another device is out of the
 * group in its app: its chat opens the group's detail no more, and a member's open detail lists it no more.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aGroupMadeWithAnotherUserIsRenamedAndTheOtherUserSeesIt() throws Exception {
        TestClient b = TestClient.signIn("137 0000 0432");
        MainActivity home = Screens.home();
        signIn(home, "137 0000 0431");
        // The IM signs in with the account's token.
        settle(() -> AccountProxy2.shared.getTTToken().equals(ImSaasHelper.getXTtToken()), 100);
        // The new-group picker: B picked, then the title bar's confirm; the group is the one the IM holds now and
        // did not before (the IM's memory outlives a test, and the class's other tests' groups stay in it).
        List<String> held = new ArrayList<>();
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            held.add(conversation.getConversationId());
        }
        RelationSelectActivity picker = Screens.newGroupWith(home, b);
        settle(picker::isFinishing, 100);
        assertTrue(picker.isFinishing());
        Conversation[] made = {null};
        settle(() -> {
            for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
                made[0] = conversation.getConversationType() == ConversationType.GROUP_CHAT && !held.contains(conversation.getConversationId()) ? conversation : made[0];
            }
            return made[0] != null;
        }, 100);
        Conversation group = made[0];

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

    @Test
    public void theInvitedUserSeesTheGroupAndItsRenameInItsApp() throws Exception {
        TestClient a = TestClient.signIn("13700001621");
        MainActivity home = Screens.home();
        long b = Long.parseLong(Screens.signIn("13700001622"));
        // A, on another device, makes a group (a core upsert with no id), invites B and names it.
        String id = upsert(a, "", Map.of());
        a.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(b)).build()).build());
        upsert(a, id, Map.of("name", "Weekend hikes"));

        // B's 消息 tab lists it under its name with the rename tip; its row opens the chat so titled, the tip shown.
        String renamed = a.nickname + " changed the group name to ";
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, id) >= 0 && Screens.find(Screens.layOut(list.recyclerView), "Weekend hikes") != null, 100);
        assertNotNull(Screens.find(list.recyclerView, renamed + "Weekend hikes"));
        ChatRoomActivity chat = Screens.openChat(home, id);
        assertEquals("Weekend hikes", chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText().toString());
        settle(() -> Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), renamed + "Weekend hikes") != null, 100);
        assertNotNull(Screens.find(chat.chatFragment.chatPanel.recyclerView, renamed + "Weekend hikes"));

        // A renames it while B's chat is open: the chat takes the new name and shows its tip.
        upsert(a, id, Map.of("name", "Beach days"));
        settle(() -> "Beach days".contentEquals(chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText()), 100);
        assertEquals("Beach days", chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText().toString());
        assertNotNull(Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), renamed + "Beach days"));

        // A publishes an announcement: B's chat shows its tip, and the detail its title bar opens shows the announcement.
        upsert(a, id, Map.of("notice", "Bring water"));
        settle(() -> Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), a.nickname + " updated the group announcement") != null
                && "Bring water".equals(ConversationManager.getInstance().getConversation(id).getCoreInfo().getNotice()), 100);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        GroupManagerContainerFragment container = (GroupManagerContainerFragment) detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment");
        settle(() -> container.getChildFragmentManager().findFragmentByTag("detailFragment") != null
                && container.getChildFragmentManager().findFragmentByTag("detailFragment").getView() != null, 100);
        assertNotNull(Screens.lastShown(Screens.layOut(container.getChildFragmentManager().findFragmentByTag("detailFragment").getView()), "Bring water"));
    }

    @Test
    public void aRenameAfterTheDetailIsLeftRetitlesTheChat() throws Exception {
        TestClient a = TestClient.signIn("13700002251");
        MainActivity home = Screens.home();
        long b = Long.parseLong(Screens.signIn("13700002252"));
        String id = upsert(a, "", Map.of());
        a.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(b)).build()).build());
        // B opens the group's chat, its detail from the title bar, and leaves the detail as back does.
        ChatRoomActivity chat = Screens.openChat(home, id);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().pause().stop().destroy();
        // A renames the group: the chat takes the name.
        upsert(a, id, Map.of("name", "Beach days"));
        settle(() -> "Beach days".contentEquals(chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText()), 100);
        assertEquals("Beach days", chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText().toString());
    }

    @Test
    public void theOtherMembersMessagesAreListedUnderTheSendersName() throws Exception {
        TestClient b = TestClient.signIn("13700002401");
        TestClient c = TestClient.signIn("13700002402");
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700002400"));
        String id = upsert(b, "", Map.of());
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(a, Long.parseLong(c.uid))).build()).build());
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, id) >= 0, 100);

        // B and C write: A's row shows the newest under C's name, and the chat shows both.
        b.send(id, 2, 7, "{\"text\":\"from B\"}");
        c.send(id, 2, 7, "{\"text\":\"from C\"}");
        settle(() -> Screens.find(Screens.layOut(list.recyclerView), c.nickname + ": from C") != null, 100);
        assertNotNull(Screens.find(list.recyclerView, c.nickname + ": from C"));
        ChatRoomActivity chat = Screens.openChat(home, id);
        settle(() -> Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), "from C") != null, 100);
        assertNotNull(Screens.find(chat.chatFragment.chatPanel.recyclerView, "from B"));

        // C recalls its message: A's open chat shows that C withdrew it, and its text no more.
        c.im(IMCMD.RECALL_MESSAGE, new RequestBody.Builder().recall_message_body(new RecallMessageRequestBody.Builder()
                .conversation_id(id).conversation_type(2).server_message_id(c.pulled().get(0).server_message_id).build()).build());
        String withdrawn = "\"" + c.nickname + "\" withdrew a message";
        settle(() -> Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), withdrawn) != null, 100);
        assertNotNull(Screens.find(chat.chatFragment.chatPanel.recyclerView, withdrawn));
        assertNull(Screens.find(chat.chatFragment.chatPanel.recyclerView, "from C"));
    }

    @Test
    public void aLongPressOnAMembersAvatarMentionsItByItsAlias() throws Exception {
        TestClient b = TestClient.signIn("13700009031");
        TestClient c = TestClient.signIn("13700009032");
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700009030"));
        // B makes a group with C, who takes the alias Cee in it, then adds A; C writes.
        String id = upsert(b, "", Map.of());
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(Long.parseLong(c.uid))).build()).build());
        c.im(IMCMD.UPDATE_CONVERSATION_PARTICIPANT, new RequestBody.Builder().update_conversation_participant_body(new UpdateConversationParticipantRequestBody.Builder()
                .conversation_id(id).conversation_type(2).user_id(Long.parseLong(c.uid)).alias("Cee").is_alias_set(true).build()).build());
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(a)).build()).build());
        c.send(id, 2, 7, "{\"text\":\"from C\"}");
        ChatRoomActivity chat = Screens.openChat(home, id);
        settle(() -> Screens.find(Screens.layOut(chat.chatFragment.chatPanel.recyclerView), "from C") != null, 100);
        // A long press on the avatar beside C's message puts @Cee in A's input.
        View row = null;
        for (int i = 0; i < chat.chatFragment.chatPanel.recyclerView.getChildCount(); i++) {
            row = Screens.find(chat.chatFragment.chatPanel.recyclerView.getChildAt(i), "from C") != null ? chat.chatFragment.chatPanel.recyclerView.getChildAt(i) : row;
        }
        row.findViewById(2131296428).performLongClick();
        assertEquals("@Cee ", ((InputViewAb) chat.chatFragment.chatPanel.inputView).editText.getText().toString());
    }

    @Test
    public void aMemberRemovedOnAnotherDeviceIsToldToTheOthers() throws Exception {
        TestClient a = TestClient.signIn("13700002421");
        TestClient c = TestClient.signIn("13700002422");
        MainActivity home = Screens.home();
        long b = Long.parseLong(Screens.signIn("13700002420"));
        // A makes a group with B and C on another device; once B's 消息 tab lists it, A removes C: the tab shows the removal's tip.
        String id = upsert(a, "", Map.of());
        a.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(b, Long.parseLong(c.uid))).build()).build());
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, id) >= 0, 100);
        a.im(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_remove_participants_body(new ConversationRemoveParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(Long.parseLong(c.uid))).build()).build());
        String tip = a.nickname + " removed " + c.nickname + " from the group";
        settle(() -> Screens.row(list, id) >= 0 && Screens.find(Screens.layOut(list.recyclerView), tip) != null, 100);
        assertNotNull(Screens.find(list.recyclerView, tip));
    }

    @Test
    public void aGroupMadeOnOnesOtherDeviceCountsNoUnreadForOnesOwnTip() throws Exception {
        TestClient a = TestClient.signIn("13700008720");
        TestClient b = TestClient.signIn("13700008721");
        MainActivity home = Screens.home();
        Screens.signIn("13700008720");
        // A, on another device, makes a group and invites B: A's 消息 tab lists it with the tip and no unread.
        String id = upsert(a, "", Map.of());
        a.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(Long.parseLong(b.uid))).build()).build());
        SessionListFragment list = Screens.chatList(home);
        String tip = a.nickname + " invited " + b.nickname + " to the group";
        settle(() -> Screens.row(list, id) >= 0 && Screens.find(Screens.layOut(list.recyclerView), tip) != null, 100);
        assertEquals("", ((SessionViewHolder) list.recyclerView.findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, id))).badgeView.getText().toString());
    }

    @Test
    public void theRemovedMembersAppHoldsItOutOfTheGroup() throws Exception {
        TestClient a = TestClient.signIn("13700008743");
        MainActivity home = Screens.home();
        long c = Long.parseLong(Screens.signIn("13700008744"));
        // A makes a group with C on another device, and removes C once C's 消息 tab lists it.
        String id = upsert(a, "", Map.of());
        a.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(c)).build()).build());
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, id) >= 0, 100);
        a.im(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_remove_participants_body(new ConversationRemoveParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(c)).build()).build());
        settle(() -> !ConversationManager.getInstance().getConversation(id).isMember(), 100);
        // C's chat's title bar button no longer opens the group's detail.
        ChatRoomActivity chat = Screens.openChat(home, id);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void aMemberRemovedOnAnotherDeviceLeavesTheOpenDetail() throws Exception {
        TestClient b = TestClient.signIn("13700008733");
        TestClient c = TestClient.signIn("13700008734");
        MainActivity home = Screens.home();
        long a = Long.parseLong(Screens.signIn("13700008735"));
        // B makes a group with A and C on another device; A opens it from the 消息 tab, then its detail, C listed.
        String id = upsert(b, "", Map.of());
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(a, Long.parseLong(c.uid))).build()).build());
        ChatRoomActivity chat = Screens.openChat(home, id);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        GroupManagerContainerFragment container = (GroupManagerContainerFragment) detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment");
        settle(() -> container.getChildFragmentManager().findFragmentByTag("detailFragment") != null
                && Screens.find(Screens.layOut(container.getChildFragmentManager().findFragmentByTag("detailFragment").getView()), c.nickname) != null, 100);
        View page = container.getChildFragmentManager().findFragmentByTag("detailFragment").getView();
        // B removes C: the open detail counts two members and lists C no more.
        b.im(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_remove_participants_body(new ConversationRemoveParticipantsRequestBody.Builder()
                .conversation_id(id).conversation_type(2).participants(List.of(Long.parseLong(c.uid))).build()).build());
        settle(() -> Screens.find(Screens.layOut(page), "2 members") != null, 100);
        assertNotNull(Screens.find(page, "2 members"));
        assertNull(Screens.find(page, c.nickname));
    }

    /** Upserts the group's core ext as A's app does (no id makes a new group); the group's id. */
    private static String upsert(TestClient a, String id, Map<String, String> ext) throws Exception {
        return a.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id(id).conversation_type(2).ext(ext).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
    }
}
