package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupInfoEditActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.AvatarViewHolder;
import com.ss.android.ugc.aweme.im.sdk.detail.ImTextEditFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A group's detail as a user reaches it: A, signed in on the homepage, makes a group with B (the IM
 * server's tip of B's invitation lists it); A opens the 消息 tab's Chats row, the group's chat (titled
 * as the list names an unnamed group) and the chat's title bar button; the detail shows its labelled
 * rows and B among its members, its name editor renames the group (the open chat takes the new name)
 * and its notice editor (Publish, and Use template for its template) publishes a notice, whose page shows the
 * owner's Edit, and B, on another device, gets both from the IM server;
 * then A removes B from the member list, and B's device has the group no more. The grid's invite entry
 * lists D, who wrote to A before A followed D, and adds D once ticked there (its confirm counting D):
 * the detail then lists and counts D, B's device gets the invitation's tip, and A's own tip leaves A's
 * row of the group with no unread. The member list of the grid's last button lists the members the
 * owner may remove, not the owner; its search keeps only the members whose name matches, none for a
 * name of nobody, and all again once cleared. The detail's share row opens Add
 * members, whose pick of C adds C (C's device has the group, the detail counts C); its invite row's
 * dialog opens Add members again, with C, a member now, greyed out. The member count lists the members under
 * the owner's and the members' headings.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailServerTest {
    private String group;
    private ChatRoomActivity chat;
    private ActivityController<GroupChatDetailActivity> detail;
    private ViewGroup page;

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void theGroupChatOpensItsDetailWhoseNameNoticeAndRemovalReachTheOtherMember() throws Exception {
        TestClient b = TestClient.signIn("13700000632");
        MainActivity home = Screens.home();
        Screens.signIn("13700000631");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // The new-group picker (no entry of the chat list opens it): B picked, then its confirm.
        Screens.newGroupWith(home, b);
        String[] group = {null};
        settle(() -> (group[0] = groupId()) != null, 100);

        // 消息 tab, its Chats row, the group's row, the chat's title bar button.
        ChatRoomActivity chat = Screens.openChat(home, group[0]);
        assertEquals("Group chat", chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText().toString());
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        FragmentManager pages = detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment").getChildFragmentManager();
        settle(() -> pages.findFragmentByTag("detailFragment") != null && pages.findFragmentByTag("detailFragment").getView() != null, 50);
        ViewGroup page = (ViewGroup) pages.findFragmentByTag("detailFragment").getView();
        assertNotNull(find(page, "Not set"));
        settle(() -> find(layOut(page), b.nickname) != null, 50);
        assertNotNull(find(page, b.nickname));

        // The name row's editor renames the group.
        page.findViewById(2131297729).performClick();
        ImTextEditFragment name = editor(pages);
        assertEquals("Save", ((TextView) ImTextEditFragment.accessTitleBar(name).getRightView()).getText().toString());
        ImTextEditFragment.accessEditText(name).setText("Weekend hikes");
        ImTextEditFragment.accessTitleBar(name).getRightView().performClick();
        settle(() -> "Weekend hikes".equals(ConversationManager.getInstance().getConversation(group[0]).getCoreInfo().getName()), 100);
        settle(() -> pages.findFragmentByTag("EditGroupInfoFragment") == null, 20);
        // Its editor again: another name typed, the back button asks to discard it; its Cancel closes the editor, the name kept.
        page.findViewById(2131297729).performClick();
        ImTextEditFragment again = editor(pages);
        ImTextEditFragment.accessEditText(again).setText("Weekday hikes");
        ImTextEditFragment.accessTitleBar(again).getLeftView().performClick();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(discard.getWindow().getDecorView(), "Discard changes?"));
        discard.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> pages.findFragmentByTag("EditGroupInfoFragment") == null, 20);
        assertEquals("Weekend hikes", ConversationManager.getInstance().getConversation(group[0]).getCoreInfo().getName());
        // The chat, still open under the detail, is titled with the new name.
        assertEquals("Weekend hikes", chat.chatFragment.chatPanel.titleBar.getTitleTextView().getText().toString());
        // The notice row's editor publishes the group's notice.
        page.findViewById(2131297726).performClick();
        settle(() -> pages.findFragmentByTag("GroupInfoEditFragment") != null, 20);
        View notice = pages.findFragmentByTag("GroupInfoEditFragment").getView();
        // Its title bar's Publish; its Use template writes the template, not the empty notice's line.
        assertEquals("Publish", ((ImTextTitleBar) notice.findViewById(2131298929)).getRightTexView().getText().toString());
        find(notice, "Use template").performClick();
        assertFalse(((EditText) notice.findViewById(2131296939)).getText().toString().isEmpty());
        assertNull(find(notice, "No group announcement yet"));
        ((EditText) notice.findViewById(2131296939)).setText("Bring water");
        ((ImTextTitleBar) notice.findViewById(2131298929)).getRightView().performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Publish").performClick();
        settle(() -> pages.findFragmentByTag("GroupInfoEditFragment") == null, 100);
        // The notice row now shows the notice, with the owner's Edit.
        page.findViewById(2131297726).performClick();
        settle(() -> pages.findFragmentByTag("GroupAnnouncementFragment") != null && pages.findFragmentByTag("GroupAnnouncementFragment").getView() != null, 20);
        ImTextTitleBar shown = pages.findFragmentByTag("GroupAnnouncementFragment").getView().findViewById(2131298929);
        assertEquals("Edit", shown.getRightTexView().getText().toString());
        assertEquals(View.VISIBLE, shown.getRightTexView().getVisibility());
        // Its Edit opens the notice's editor, with its Publish and its template's Use template.
        shown.getRightView().performClick();
        Activity edit = Robolectric.buildActivity(GroupInfoEditActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Publish", ((ImTextTitleBar) edit.findViewById(2131298929)).getRightTexView().getText().toString());
        assertEquals("Use template", ((TextView) edit.findViewById(2131299206)).getText().toString());
        edit.finish();
        shown.getLeftView().performClick();
        settle(() -> pages.findFragmentByTag("GroupAnnouncementFragment") == null, 20);

        // B's device lists the group under its new name, with its notice.
        ConversationInfoV2 seen = null;
        for (ConversationInfoV2 conversation : b.conversations()) {
            seen = conversation.conversation_id.equals(group[0]) ? conversation : seen;
        }
        assertEquals("Weekend hikes", seen.conversation_core_info.name);
        assertEquals("Bring water", seen.conversation_core_info.notice);

        // The member grid's last button lists the members: Remove, B picked, Remove (1), confirmed; B has the group no more.
        RecyclerView grid = layOut(page.findViewById(2131298495));
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(2131297612).performClick();
        Activity members = Robolectric.buildActivity(GroupMemberSelectActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ImTextTitleBar bar = members.findViewById(2131298929);
        bar.getRightView().performClick();
        settle(() -> false, 10);
        find(layOut(members.getWindow().getDecorView()), b.nickname).performClick();
        bar.getRightView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(members::isFinishing, 100);
        assertTrue(b.conversations().isEmpty());
    }

    @Test
    public void theGridsInviteAddsAMemberWhomTheDetailListsAndTheOthersAreTold() throws Exception {
        TestClient b = TestClient.signIn("13700002411");
        TestClient d = TestClient.signIn("13700002413");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700002410");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // D writes to A, whose chat list shows D, before A follows D on D's profile: D is among A's contacts.
        String dm = d.write(a, "Hi");
        SessionListFragment chats = Screens.chatList(home);
        settle(() -> Screens.row(chats, dm) >= 0 && find(layOut(chats.recyclerView), d.nickname) != null, 100);
        Screens.openChat(home, d).finish();
        // A's group with B: its detail's invite entry opens Add members, where a tap on D's row ticks D, and Invite (1) confirms.
        RelationSelectActivity picker = addMembers(home, b);
        GroupNoticeFragment add = (GroupNoticeFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        settle(() -> find(layOut(picker.getWindow().getDecorView()), d.nickname) != null, 100);
        find(layOut(picker.getWindow().getDecorView()), d.nickname).performClick();
        settle(() -> false, 2);
        TextView invite = (TextView) add.getTitleBar().getRightView();
        assertEquals("Invite (1)", invite.getText().toString());
        assertTrue(invite.isEnabled());
        invite.performClick();
        settle(picker::isFinishing, 100);

        // Back on the detail, D is listed and counted; B is told by the IM server's tip; A's own tip counts no unread.
        detail.resume();
        settle(() -> find(layOut(page), d.nickname) != null, 100);
        assertNotNull(find(page, d.nickname));
        assertNotNull(find(page, "3 members"));
        assertTrue(b.pulled().get(0).content.contains(" invited " + d.nickname));
        chat.finish();
        SessionListFragment list = Screens.chatList(home);
        settle(() -> Screens.row(list, group) >= 0, 100);
        assertEquals("", ((SessionViewHolder) layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + Screens.row(list, group))).badgeView.getText().toString());
    }

    @Test
    public void aMemberWithTheLinkOpenIsBadgedOnlineInTheGrid() throws Exception {
        TestClient b = TestClient.signIn("13700004401");
        b.link();
        MainActivity home = Screens.home();
        Screens.signIn("13700004400");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        detail(home, b);
        RecyclerView grid = page.findViewById(2131298495);
        View[] badge = {null};
        settle(() -> {
            layOut(page);
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder cell = grid.getChildViewHolder(grid.getChildAt(i));
                badge[0] = cell instanceof AvatarViewHolder && find(cell.itemView, b.nickname) != null ? ((AvatarViewHolder) cell).badgeView : badge[0];
            }
            return badge[0] != null && badge[0].getVisibility() == View.VISIBLE;
        }, 100);
        assertEquals(View.VISIBLE, badge[0].getVisibility());
    }

    @Test
    public void theMemberListsSearchKeepsOnlyTheMembersWhoseNameMatches() throws Exception {
        TestClient b = TestClient.signIn("13700004911");
        TestClient c = TestClient.signIn("13700009012");
        MainActivity home = Screens.home();
        Screens.signIn("13700004910");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        detail(home, b);
        // A adds C on another device: the detail lists C.
        TestClient.signIn("13700004910").im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(
                new ConversationAddParticipantsRequestBody.Builder().conversation_id(group).conversation_type(2).participants(List.of(Long.parseLong(c.uid))).build()).build());
        settle(() -> find(layOut(page), c.nickname) != null, 100);
        // The grid's last button lists the members A may remove, B and C, not A, the owner; B's name typed in its
        // search box keeps B alone, a name of nobody keeps none.
        RecyclerView grid = layOut(page.findViewById(2131298495));
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(2131297612).performClick();
        Activity members = Robolectric.buildActivity(GroupMemberSelectActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(2131297999);
        settle(() -> layOut(members.getWindow().getDecorView()) != null && find(list, c.nickname) != null, 50);
        assertEquals(2, list.getChildCount());
        assertNull(find(list, AccountProxy2.shared.currentUser().getNickname()));
        ((EditText) members.findViewById(2131299722)).setText(b.nickname);
        settle(() -> layOut(members.getWindow().getDecorView()) != null && list.getChildCount() == 1, 50);
        assertEquals(1, list.getChildCount());
        assertNotNull(find(list, b.nickname));
        ((EditText) members.findViewById(2131299722)).setText("nobody by this name");
        settle(() -> layOut(members.getWindow().getDecorView()) != null && list.getChildCount() == 0, 50);
        assertEquals(0, list.getChildCount());
        // The field cleared, B and C are listed again.
        ((EditText) members.findViewById(2131299722)).setText("");
        settle(() -> layOut(members.getWindow().getDecorView()) != null && list.getChildCount() == 2, 50);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void theShareRowAddsAFriendWhomTheInviteRowThenListsGreyedAsAMember() throws Exception {
        TestClient b = TestClient.signIn("13700006031");
        TestClient c = TestClient.signIn("13700006032");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700006030");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // C writes to A, who follows C on C's profile: C is among A's contacts.
        String dm = c.write(a, "Hi");
        SessionListFragment chats = Screens.chatList(home);
        settle(() -> Screens.row(chats, dm) >= 0, 100);
        Screens.openChat(home, c).finish();
        // A's group with B: the detail's share row opens Add members, where C ticked and Invite (1) add C.
        detail(home, b);
        page.findViewById(2131298671).performClick();
        Activity picker = Robolectric.buildActivity(GroupMemberSelectActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        settle(() -> find(layOut(picker.getWindow().getDecorView()), c.nickname) != null, 100);
        find(picker.getWindow().getDecorView(), c.nickname).performClick();
        settle(() -> false, 2);
        find(layOut(picker.getWindow().getDecorView()), "Invite (1)").performClick();
        settle(picker::isFinishing, 100);
        assertTrue(c.conversations().stream().anyMatch(conversation -> group.equals(conversation.conversation_id)));
        settle(() -> find(layOut(page), c.nickname) != null && find(page, "3 members") != null, 100);
        assertNotNull(find(page, "3 members"));
        // The invite row's dialog opens Add members again, where C, now a member, is greyed out.
        page.findViewById(2131297473).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share the group invite").performClick();
        Activity again = Robolectric.buildActivity(GroupMemberSelectActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        settle(() -> find(layOut(again.getWindow().getDecorView()), c.nickname) != null && !find(again.getWindow().getDecorView(), c.nickname).isEnabled(), 100);
        assertFalse(find(again.getWindow().getDecorView(), c.nickname).isEnabled());
    }

    @Test
    public void theMemberCountListsTheMembersUnderTheirRoles() throws Exception {
        TestClient b = TestClient.signIn("13700008731");
        MainActivity home = Screens.home();
        Screens.signIn("13700008730");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        detail(home, b);
        // The member count opens the group's members: A under the owner's heading, B under the members'.
        page.findViewById(2131299116).performClick();
        FragmentManager pages = detail.get().getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment").getChildFragmentManager();
        settle(() -> pages.findFragmentByTag("HalfGroupMemberDetailFragment") != null && pages.findFragmentByTag("HalfGroupMemberDetailFragment").getView() != null
                && find(layOut(pages.findFragmentByTag("HalfGroupMemberDetailFragment").getView()), b.nickname) != null, 100);
        View members = pages.findFragmentByTag("HalfGroupMemberDetailFragment").getView();
        assertNotNull(Screens.lastShown(members, "Owner"));
        assertNotNull(Screens.lastShown(members, "Group members"));
    }

    @Test
    public void theRowsShowTheirTitlesAndTheAvatarRowOpensTheAvatarPreview() throws Exception {
        TestClient b = TestClient.signIn("13700285011");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700285010");
        settle(() -> !ImSaasHelper.getXTtToken().isEmpty(), 100);
        // B's device makes a group whose avatar is B's picture, adds A and writes in it; A opens its chat's detail.
        String icon = b.get("/sicily/v1/user/profile/self/").getAsJsonObject("user").getAsJsonObject("avatar_thumb").getAsJsonArray("url_list").get(0).getAsString();
        group = b.im(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO, new RequestBody.Builder().upsert_conversation_core_ext_info_body(new UpsertConversationCoreExtInfoRequestBody.Builder()
                .conversation_id("").conversation_type(2).ext(Map.of("icon", icon)).build()).build()).body.upsert_conversation_core_ext_info_body.core_info.conversation_id;
        b.im(IMCMD.ADD_CONVERSATION_PARTICIPANTS, new RequestBody.Builder().conversation_add_participants_body(new ConversationAddParticipantsRequestBody.Builder()
                .conversation_id(group).conversation_type(2).participants(List.of(Long.parseLong(a))).build()).build());
        b.send(group, 2, 7, "{\"text\":\"hi all\"}");
        openDetail(home, b);
        // The name, avatar and announcement rows are titled; the avatar row takes its room on the page.
        assertNotNull(find(page, "Group name"));
        assertNotNull(find(page, "Group announcement"));
        View avatar = find(layOut(page), "Group avatar");
        assertEquals(2131297728, avatar.getId());
        assertTrue(avatar.getHeight() > 0);
        // A tap on it opens the group's avatar preview.
        avatar.performClick();
        FragmentManager pages = detail.get().getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment").getChildFragmentManager();
        settle(() -> pages.findFragmentByTag("ImAvatarPreviewFragment") != null && pages.findFragmentByTag("ImAvatarPreviewFragment").getView() != null, 20);
        // The preview shows the group's avatar.
        SimpleDraweeView shown = pages.findFragmentByTag("ImAvatarPreviewFragment").getView().findViewById(2131297187);
        assertTrue(shown.getController().toString().contains(icon));
    }

    /** A's new group with B, its chat's detail, and the Add members that the grid's invite entry (before the member list's button) opens. */
    private RelationSelectActivity addMembers(MainActivity home, TestClient b) throws Exception {
        detail(home, b);
        RecyclerView grid = layOut(page.findViewById(2131298495));
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 2).itemView.findViewById(2131297612).performClick();
        detail.pause();
        return Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
    }

    /** A's new group with B and its chat's detail, B listed. */
    private void detail(MainActivity home, TestClient b) throws Exception {
        Screens.newGroupWith(home, b);
        settle(() -> b.chat() != null, 100);
        group = b.chat().conversation_id;
        openDetail(home, b);
    }

    /** The group's chat from the 消息 tab's Chats row, its title bar button and the detail's page, once it lists B. */
    private void openDetail(MainActivity home, TestClient b) throws Exception {
        chat = Screens.openChat(home, group);
        chat.chatFragment.chatPanel.titleBar.getRightView().performClick();
        detail = Robolectric.buildActivity(GroupChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        FragmentManager pages = detail.get().getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment").getChildFragmentManager();
        settle(() -> pages.findFragmentByTag("detailFragment") != null && pages.findFragmentByTag("detailFragment").getView() != null, 50);
        page = (ViewGroup) pages.findFragmentByTag("detailFragment").getView();
        settle(() -> find(layOut(page), b.nickname) != null, 50);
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
