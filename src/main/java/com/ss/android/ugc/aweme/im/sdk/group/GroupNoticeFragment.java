package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds contacts to a group (list type 4): the user's contacts, several at a time, with search; the
 * group's present members come from the view model's display list. Confirm adds the picked users
 * to the "session_id" group and reports through onInviteResult. Reads "key_member_list_type",
 * "key_group_role", "session_id" and "key_unselected_contact".
 */
public class GroupNoticeFragment extends BaseMemberListFragment<RelationMemberListViewModel> {
    public String sessionId;
    /** The user's role in the group; an owner is also offered the recommended fans. */
    public int groupRole;
    /** Contacts shown instead of the loaded ones, when the opener gives them. */
    public List<? extends IMContact> unselectedContacts;

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            memberListType = bundle.getInt("key_member_list_type", 4);
            groupRole = bundle.getInt("key_group_role", 0);
            sessionId = bundle.getString("session_id");
            Serializable contacts = bundle.getSerializable("key_unselected_contact");
            unselectedContacts = contacts instanceof List ? (List<? extends IMContact>) contacts : null;
        }
    }

    public boolean canShowRecommendFans() {
        return groupRole == GroupRole.OWNER.getValue();
    }

    /** The contact list's view model, keyed by its class name as the rows look it up. */
    public RelationMemberListViewModel obtainInviteViewModel(LifecycleOwner owner) {
        RelationMemberListViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        viewModel.memberListType = memberListType;
        viewModel.conversationId = sessionId;
        viewModel.isSelectable = true;
        viewModel.isInviteMode = canShowRecommendFans();
        if (unselectedContacts != null) {
            viewModel.setDisplayList(unselectedContacts);
        }
        // In invite mode the count comes from the selected list, posted after the pick itself.
        viewModel.getSelectedListData().observe(owner, new Observer<List<IMContact>>() {
            @Override
            public void onChanged(List<IMContact> selected) {
                updateTitleBar();
            }
        });
        return viewModel;
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        return obtainInviteViewModel(lifecycleOwner);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public boolean isInviteMode() {
        return canShowRecommendFans();
    }

    @Override
    public String getTitle() {
        return getString(R.string.im_group_add_members_title);
    }

    @Override
    public void updateTitleBar() {
        super.updateTitleBar();
        resetTitleBar();
    }

    /** The confirm button reads "Invite (n)" with the number picked. */
    public void resetTitleBar() {
        if (getTitleBar() != null) {
            getTitleBar().setRightText(getString(R.string.im_invite_members, String.valueOf(getPresenter().getSelectedMemberCount())));
        }
    }

    @Override
    public void onConfirm() {
        List<IMContact> selected = getPresenter().getSelectMemberList();
        if (sessionId == null || selected == null || selected.isEmpty()) {
            return;
        }
        List<IMUser> users = new ArrayList<>();
        for (IMContact contact : selected) {
            if (contact instanceof IMUser) {
                users.add((IMUser) contact);
            }
        }
        Conversation conversation = GroupManager.getSharedInstance().getConversation(sessionId);
        long shortId = conversation != null ? conversation.getConversationShortId() : 0L;
        showLoading();
        GroupManager.getSharedInstance().addMembersFromUsers(sessionId, shortId, users, null, new ResultCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                onInviteResult(0, true, true, null, null, false);
            }

            @Override
            public void onFailure(ImError error) {
                onInviteResult(0, true, false, error, null, false);
            }
        });
    }

    /**
     * taskCount invites are still running; the last one (0) hides the loading and tells the
     * outcome. Both invites succeeding closes the screen.
     */
    public void onInviteResult(int taskCount, boolean successInviteFans, boolean successInviteRecent, ImError error, String inviteErrorMsg, boolean contactError) {
        if (taskCount > 0) {
            return;
        }
        hideLoading();
        Context context = getContext();
        if (successInviteFans && successInviteRecent) {
            onInviteSuccess();
        } else if (context != null) {
            if (inviteErrorMsg != null) {
                DmtToast.makeToast(context, inviteErrorMsg).show();
            } else if (error != null) {
                GroupActionHelper.showStatusToast(context, error);
            }
        }
    }

    public void onInviteSuccess() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /** Leaving without adding anyone. */
    public void notifyBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onBack() {
        notifyBack();
    }
}
