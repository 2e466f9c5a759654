package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.ViewModelFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks contacts for a new group chat (list types 0 and 12): the user's contacts, several at a
 * time, with search. Confirm creates the group with them and closes the picker.
 */
public class GroupMemberFragment extends BaseMemberListFragment<RelationMemberListViewModel> {
    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        memberListType = arguments != null ? arguments.getInt("key_member_list_type", 0) : 0;
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        return obtainViewModel(this, getViewModelFactory(), memberListType);
    }

    /** The contact list's view model, keyed by its class name as the rows look it up. */
    static RelationMemberListViewModel obtainViewModel(Fragment fragment, ViewModelFactory factory, int memberListType) {
        RelationMemberListViewModel viewModel = ViewModelProviders.of(fragment, factory)
                .get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        viewModel.memberListType = memberListType;
        viewModel.isSelectable = true;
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
        createGroup(getActivity(), getPresenter().getSelectMemberList());
    }

    /** Creates a group of the picked contacts; once it stands the picker closes with RESULT_OK. */
    static void createGroup(final FragmentActivity activity, List<IMContact> selected) {
        if (activity == null || selected == null || selected.isEmpty()) {
            return;
        }
        GroupManager.getSharedInstance().createGroupByUsers(selected, null, false, new Function2<Object, Object, Unit>() {
            @Override
            public Unit invoke(Object conversation, Object error) {
                if (conversation instanceof Conversation && !activity.isFinishing()) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        });
    }
}
