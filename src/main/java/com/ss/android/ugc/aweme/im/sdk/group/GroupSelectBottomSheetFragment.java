/*
 * Reuses GroupMemberFragment's static helpers: the presenter is the same selectable view model,
 * and the button passes the current selection to the same createGroup call. memberListType is
 * copied into the view model when the presenter is created, so it must already have been read by
 * then.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BottomSheetRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;

/**
 * GroupMemberFragment in a bottom sheet (list type 0 with "relation_select_show_bottom_sheet"):
 * the sheet's button creates the group with the picked contacts.
 */
public class GroupSelectBottomSheetFragment extends BottomSheetRelationFragment<RelationMemberListViewModel> {
    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // With no arguments, or no list-type key, the type falls back to 0.
        memberListType = arguments != null ? arguments.getInt("key_member_list_type", 0) : 0;
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        return GroupMemberFragment.obtainViewModel(this, getViewModelFactory(), memberListType);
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
    public String getButtonText() {
        return getString(R.string.confirm);
    }

    @Override
    public void onButtonClick(View view) {
        // createGroup returns without creating anything for a detached fragment or a null or empty
        // selection. Once the group exists, the host activity closes with RESULT_OK.
        GroupMemberFragment.createGroup(getActivity(), getPresenter().getSelectMemberList());
    }
}
