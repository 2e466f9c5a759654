/*
 * Lets the user pick group chats in the landscape share panel and hands the pick back through an
 * IntentConsumer. readArguments fills the list type, the limit and the starting selection.
 * createPresenter copies the type and limit into a fragment-scoped GroupMemberViewModel, so the
 * arguments must be read before the presenter is made. loadContent registers that presenter with
 * PreloadGroupListManager and onDestroy unregisters it. Confirm and back both end in close, which
 * calls the consumer first and then pops the parent's child back stack.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.PreloadGroupListManager;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The group list of the landscape share panel (list type 21): the user's group chats, up to
 * "key_number_limit" of them picked, starting from "key_selected_contact". Confirm or back hands
 * an Intent to the panel's IntentConsumer ("key_sure_result" true on confirm, with the picked
 * groups under "key_selected_contact") and goes back to the panel.
 */
public class GroupListFragment extends BaseMemberListFragment<GroupMemberViewModel> {
    /**
     * Receives the result Intent; while it is null, close only pops the back stack.
     */
    private IntentConsumer intentConsumer;
    private int numberLimit = 10;
    private LinkedHashSet<IMContact> selectedContacts;

    public void setIntentConsumer(IntentConsumer consumer) {
        this.intentConsumer = consumer;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberListType = arguments.getInt("key_member_list_type", 21);
            numberLimit = arguments.getInt("key_number_limit", 10);
            Serializable selected = arguments.getSerializable("key_selected_contact");
            // Only a LinkedHashSet is taken as the starting selection, which keeps its order; any
            // other serialized type leaves no selection. Without arguments the limit stays 10 and
            // memberListType keeps its value.
            selectedContacts = selected instanceof LinkedHashSet ? (LinkedHashSet<IMContact>) selected : null;
        }
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        GroupMemberViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(GroupMemberViewModel.class.getName(), GroupMemberViewModel.class);
        viewModel.memberListType = memberListType;
        viewModel.numberLimit = numberLimit;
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

    @Override
    public void loadContent() {
        PreloadGroupListManager.INSTANCE.addListener(getPresenter());
        if (selectedContacts != null) {
            // Seeds the presenter with a copy of the starting set before the base class loads the
            // list.
            getPresenter().setSelectedMembers(new ArrayList<>(selectedContacts));
        }
        super.loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager no longer calls a destroyed fragment's presenter; skipped
        // when there is none.
        if (presenter != null) {
            PreloadGroupListManager.INSTANCE.removeListener(presenter);
        }
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("key_sure_result", true);
        List<IMContact> selected = getPresenter().getSelectMemberList();
        // A null selection becomes an empty set, so a confirmed result always carries a set under
        // this key, while a back result carries neither extra.
        intent.putExtra("key_selected_contact", selected != null ? new LinkedHashSet<>(selected) : new LinkedHashSet<IMContact>());
        close(intent);
    }

    @Override
    public void onBack() {
        close(new Intent());
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the base class first; only when the base class does not consume it does the
        // list close with an empty Intent. True is returned either way, so the host never handles
        // this press.
        if (!super.onBackPressed()) {
            onBack();
        }
        return true;
    }

    /** Hands the result to the panel and pops this list off the panel's back stack. */
    private void close(Intent intent) {
        if (intentConsumer != null) {
            intentConsumer.accept(intent);
        }
        // Without a parent fragment nothing is popped, though the consumer has already been
        // called.
        FragmentManager fragmentManager = getParentFragment() != null ? getParentFragment().getChildFragmentManager() : null;
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }
}
