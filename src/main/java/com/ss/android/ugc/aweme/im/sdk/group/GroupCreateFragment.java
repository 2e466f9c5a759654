package com.ss.android.ugc.aweme.im.sdk.group;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;

/**
 * Starts a new group from members of the "session_id" group (list type 5): its members other
 * than the user, several at a time. Confirm creates the group with them and closes the screen.
 */
public class GroupCreateFragment extends BaseMemberListFragment<GroupMemberListVM> {
    private String sessionId;

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberListType = arguments.getInt("key_member_list_type", 5);
            sessionId = arguments.getString("session_id");
        }
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        GroupMemberListVM viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
        viewModel.memberListType = memberListType;
        viewModel.groupId = sessionId;
        return viewModel;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.im_group_create_title);
    }

    @Override
    public void onConfirm() {
        GroupMemberFragment.createGroup(getActivity(), getPresenter().getSelectMemberList());
    }
}
