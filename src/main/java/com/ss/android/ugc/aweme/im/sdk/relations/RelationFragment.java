/*
 * Configures the shared member list screen for sharing. The list type comes from the fragment's
 * arguments, the presenter is a multi-select RelationMemberListViewModel, and the confirm button
 * sends the picked contacts through ShareMessageSender.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;
import java.util.UUID;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

/**
 * The contact picker for sharing (list type 1): contacts and recent chats, several at a time, with
 * search. Confirming sends what the picker was opened with (RelationSelectActivity's params: the
 * forwarded content and its share package) to the picked contacts, tells the opener 1 through the
 * params' result callback and closes the picker.
 */
public class RelationFragment extends BaseMemberListFragment<RelationMemberListViewModel> {
    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // A missing bundle or a missing key falls back to type 1.
        memberListType = arguments != null ? arguments.getInt("key_member_list_type", 1) : 1;
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner owner) {
        // Scoped to this fragment, so the same view model and its selection come back after a
        // configuration change. The type and flags are set again on each call.
        RelationMemberListViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(RelationMemberListViewModel.class);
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
        return getString(R.string.im_share_select_contacts);
    }

    /** The confirm button reads "Send". */
    @Override
    public void updateTitleBar() {
        super.updateTitleBar();
        if (getTitleBar() != null) {
            getTitleBar().setRightText(R.string.im_send);
        }
    }

    @Override
    public void onConfirm() {
        FragmentActivity activity = getActivity();
        // Share params exist only when the host is RelationSelectActivity; under any other host,
        // confirm does nothing.
        ContactChooseParams params = activity instanceof RelationSelectActivity ? ((RelationSelectActivity) activity).params : null;
        List<IMContact> selected = getPresenter().getSelectMemberList();
        if (params == null || selected == null || selected.isEmpty()) {
            return;
        }
        // Share content that is not a BaseContent is passed as null.
        BaseContent content = params.shareContent instanceof BaseContent ? (BaseContent) params.shareContent : null;
        // Each send gets a fresh random id. When sending reports false, the picker stays open with
        // its selection kept, and no callback runs.
        if (ShareMessageSender.send(selected, null, params.sharePackage, content, UUID.randomUUID().toString())) {
            if (params.resultCallback != null) {
                params.resultCallback.run(1);
            }
            // RESULT_OK reaches openers that started the picker with startActivityForResult.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
