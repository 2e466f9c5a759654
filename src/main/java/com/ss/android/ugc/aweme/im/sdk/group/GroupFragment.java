/*
 * Takes a GroupMemberViewModel from the fragment's store, keyed by class name. Before the base
 * load starts, it registers that view model with the PreloadGroupListManager singleton, and it
 * unregisters it on destroy. On confirm it reads the share parameters from the hosting
 * RelationSelectActivity and passes the selection to ShareMessageSender. The callback and the
 * closing only happen when that send returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;
import java.util.UUID;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

/**
 * The user's group chats, full screen (list types 2, 3 and 11), page by page. Confirming sends
 * what the picker was opened with (RelationSelectActivity's params) to the picked groups, tells
 * the opener 1 and closes the picker.
 */
public class GroupFragment extends BaseMemberListFragment<GroupMemberViewModel> {
    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // When there are no arguments or no key, the list type is 2.
        memberListType = arguments != null ? arguments.getInt("key_member_list_type", 2) : 2;
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        GroupMemberViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(GroupMemberViewModel.class.getName(), GroupMemberViewModel.class);
        viewModel.memberListType = memberListType;
        return viewModel;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.im_select_members_title);
    }

    /** A first page still preloading arrives through the preload listener. */
    @Override
    public void loadContent() {
        // The listener is added before super.loadContent starts the load. The matching removal is
        // in onDestroy, so the singleton does not keep the presenter after the fragment is gone.
        PreloadGroupListManager.INSTANCE.addListener(getPresenter());
        super.loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the presenter that loadContent registered; when there is none, nothing is
        // removed.
        if (presenter != null) {
            PreloadGroupListManager.INSTANCE.removeListener(presenter);
        }
    }

    @Override
    public void onConfirm() {
        FragmentActivity activity = getActivity();
        // The params only exist when the host is a RelationSelectActivity. With any other host, or
        // with nothing picked, confirm does nothing and the screen stays open.
        ContactChooseParams params = activity instanceof RelationSelectActivity ? ((RelationSelectActivity) activity).params : null;
        List<IMContact> selected = getPresenter().getSelectMemberList();
        if (params == null || selected == null || selected.isEmpty()) {
            return;
        }
        // Share content that is not a BaseContent is passed to the sender as null.
        BaseContent content = params.shareContent instanceof BaseContent ? (BaseContent) params.shareContent : null;
        // Each confirm uses a new random UUID as the send id. When send returns false, nothing
        // follows: no callback, no result, and the picker stays open.
        if (ShareMessageSender.send(selected, null, params.sharePackage, content, UUID.randomUUID().toString())) {
            if (params.resultCallback != null) {
                // 1 is the only value this method passes to the opener's callback.
                params.resultCallback.run(1);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
