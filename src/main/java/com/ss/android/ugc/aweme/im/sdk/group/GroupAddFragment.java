/*
 * Reads the list type and group id from the fragment arguments and hands both to a
 * GroupMemberListVM taken from the fragment's ViewModel store. The first selection change becomes
 * the activity result. createPresenter reads the fields that readArguments sets, so readArguments
 * has to run first for the group id to reach the view model.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.io.Serializable;
import java.util.List;

/**
 * Picks one member of the "session_id" group (list type 6): its members other than the user, with
 * the section index. A tap hands the member back to the opener under "key_selected_contact" and
 * closes the screen.
 */
public class GroupAddFragment extends BaseMemberListFragment<GroupMemberListVM> {
    private String sessionId;

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 6; with no bundle at all, both fields keep their current values.
            memberListType = arguments.getInt("key_member_list_type", 6);
            sessionId = arguments.getString("session_id");
        }
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        // The store is keyed by the class name, so a second call on the same fragment returns the
        // same instance and overwrites its two fields.
        GroupMemberListVM viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
        viewModel.memberListType = memberListType;
        viewModel.groupId = sessionId;
        return viewModel;
    }

    @Override
    public void onSelectedMembersChanged(List list) {
        FragmentActivity activity = getActivity();
        // A null or empty list, as after a deselect, does nothing; with several entries only the
        // first one is used.
        if (activity == null || list == null || list.isEmpty()) {
            return;
        }
        IMContact contact = (IMContact) list.get(0);
        Intent data = new Intent();
        // A contact that is not Serializable still closes the screen with RESULT_OK, but the
        // Intent then has no "key_selected_contact" extra.
        if (contact instanceof Serializable) {
            data.putExtra("key_selected_contact", (Serializable) contact);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
