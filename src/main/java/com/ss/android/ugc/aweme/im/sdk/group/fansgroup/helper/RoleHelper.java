/*
 * Decides what happens when the current user taps a message sender in a group chat. showRoleDialog
 * looks up both users as group members in the conversation and reads their roles, using -1 when a
 * member or its participant is missing. resolveRoleLevel maps the two roles to a level. At level
 * 0, the user gets a short toast, the avatar-click path in SessionHelper runs and two head-click
 * events are logged. At any other level, a FansGroupRoleDialogFragment receives the sender's
 * details and the level as arguments and is shown.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.helper;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view.FansGroupRoleDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class RoleHelper {
    public static ChangeQuickRedirect redirect;
    public static final RoleHelper instance = new RoleHelper();

    // 2 for an owner and 1 for a manager acting on a lower role, else 0.
    private final int resolveRoleLevel(int mineRole, int otherRole) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(mineRole), Integer.valueOf(otherRole)}, this, redirect, false, 19910);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Any missing role (-1), equal roles, or roles that GroupManager does not rank as mine
        // above theirs give 0. For example, an owner acting on another owner gets 0, so only a
        // strictly higher role can reach the dialog.
        if (otherRole == -1 || mineRole == -1 || mineRole == otherRole || !GroupManager.Companion.getInstance().isHigherRole(mineRole, otherRole)) {
            return 0;
        }
        if (mineRole == GroupRole.OWNER.getValue()) {
            return 2;
        }
        return mineRole == GroupRole.MANAGER.getValue() ? 1 : 0;
    }

    /**
     * All three arguments are dereferenced without null checks, so each must be non-null.
     */
    public static final void showRoleDialog(ChatParams chatParams, Message2 message, FragmentActivity activity) {
        ConversationParticipant otherParticipant;
        int mineRole;
        ConversationParticipant mineParticipant;
        Object[] args = {chatParams, message, activity};
        if (PatchProxy.proxy(args, null, redirect, true, 19911).isSupported) {
            return;
        }
        GroupManager groupManager = GroupManager.Companion.getInstance();
        String conversationId = chatParams.getConversationId();
        // Looks up the current user, by uid and sec uid, in the same conversation as the sender
        // looked up on the next line.
        FansGroupMember groupMember = groupManager.getGroupMember(conversationId, ImUserUtils.getCurrentUid(), ImUserUtils.getCurSecUserId(), "MessageAdapter-OnClick");
        FansGroupMember groupMember2 = GroupManager.Companion.getInstance().getGroupMember(chatParams.getConversationId(), message.getSender(), message.getSecSender(), "MessageAdapter-OnClick");
        int otherRole = -1;
        // The participant is read inside the condition, so a member without a participant is
        // treated the same as no member: role -1.
        if (groupMember == null || (mineParticipant = groupMember.getMember()) == null) {
            mineRole = -1;
        } else {
            mineRole = mineParticipant.getRole();
        }
        if (!(groupMember2 == null || (otherParticipant = groupMember2.getMember()) == null)) {
            otherRole = otherParticipant.getRole();
        }
        ImLog.logInfo("ShowGroupRoleManageUtils", "mineRole = " + mineRole + " , otherRole = " + otherRole);
        int level = instance.resolveRoleLevel(mineRole, otherRole);
        // Level 0 covers unknown members and users who may not manage the sender; both take the
        // avatar-click path instead of opening a dialog.
        if (level == 0) {
            ImSaasHelper.markLogicModify("暂不支持打开个人主页");
            DmtToast.makeToast(activity.getBaseContext(), "该版本暂不支持", Toast.LENGTH_SHORT).show();
            SessionHelper.instance.onAvatarClick(String.valueOf(message.getSender()));
            ImEventTracker.getInstance().logHeadClick(String.valueOf(message.getSender()), "", "pair", "click_head");
            ImEventTracker.getInstance().logChatHeadClick(String.valueOf(message.getSender()), "chat", "click_head");
            return;
        }
        // The dialog reads these Bundle keys, so renaming one here needs the same change in the
        // fragment.
        FansGroupRoleDialogFragment fansGroupRoleDialogFragment = new FansGroupRoleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        boolean isManager = false;
        // isManager is true only when the sender's role equals MANAGER; -1 and every other role
        // give false.
        if (otherRole == GroupRole.MANAGER.getValue()) {
            isManager = true;
        }
        bundle.putBoolean("isManager", isManager);
        bundle.putString("uid", String.valueOf(message.getSender()));
        bundle.putString("conversationId", chatParams.getConversationId());
        // displayName is null when the sender was not found as a group member.
        bundle.putString("displayName", groupMember2 != null ? groupMember2.getMemberDisplayName() : null);
        bundle.putString("secUid", message.getSecSender());
        fansGroupRoleDialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Shown through the activity's support FragmentManager under this tag.
        fansGroupRoleDialogFragment.show(fragmentManager, "FansGroupRoleBottomDialogFragment");
    }
}
