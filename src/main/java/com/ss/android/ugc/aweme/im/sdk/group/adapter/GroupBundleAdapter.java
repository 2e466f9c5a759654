/*
 * Adapts a load-more list of IMContact rows for an invite sheet, showing each row with a
 * RelationMemberViewHolder. A click of type 0, 1 or 2 looks up that row's contact, records it as
 * the selected member in the InviteFriendViewModel scoped to the lifecycle owner, and redraws that
 * row. The view model is looked up by owner and key on every click. Any code that asks the same
 * owner with the same key therefore sees the selection made here.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.group.invite.InviteFriendViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.RelationMemberViewHolder;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Friend list of the chat-room invite sheet (type 22). The sheet's arguments come along; a tap
 * (click type 0, 1 or 2) hands the contact to the owner's InviteFriendViewModel.
 */
public final class GroupBundleAdapter extends LoadMoreAdapter<IMContact> {
    public final LifecycleOwner owner;
    /** The sheet's arguments; may be null. */
    public final Bundle bundle;
    public final Function3<Integer, Integer, View, Unit> selectionListener = new Function3<Integer, Integer, View, Unit>() {
        @Override
        public Unit invoke(Integer clickType, Integer position, View view) {
            if (clickType == 0 || clickType == 1 || clickType == 2) {
                IMContact contact = getItem(position);
                InviteFriendViewModel viewModel = getViewModel();
                // Either value may be missing, for example a position outside the list or an owner
                // that is neither a Fragment nor a FragmentActivity. In that case nothing is
                // selected or redrawn.
                if (contact != null && viewModel != null) {
                    viewModel.setSelectedMember(contact);
                    // Only the tapped row is rebound, so its holder can show the new selection
                    // state.
                    notifyItemChanged(position);
                }
            }
            return Unit.INSTANCE;
        }
    };

    public GroupBundleAdapter(LifecycleOwner lifecycleOwner, Bundle bundle) {
        super(lifecycleOwner);
        this.owner = lifecycleOwner;
        this.bundle = bundle;
    }

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return selectionListener;
    }

    /** The view model the sheet made, keyed by its class name. */
    public InviteFriendViewModel getViewModel() {
        // Fragment is tested first, so a fragment owner gets a fragment-scoped instance. Keying by
        // class name makes every caller that passes the same owner get the same instance.
        if (owner instanceof Fragment) {
            return ViewModelProviders.of((Fragment) owner).get(InviteFriendViewModel.class.getName(), InviteFriendViewModel.class);
        }
        if (owner instanceof FragmentActivity) {
            return ViewModelProviders.of((FragmentActivity) owner).get(InviteFriendViewModel.class.getName(), InviteFriendViewModel.class);
        }
        // Any other owner type yields null, which turns every click into a no-op.
        return null;
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int viewType, LifecycleOwner lifecycleOwner) {
        // Every row uses the same holder whatever the viewType. The 0 and false are passed to
        // RelationMemberViewHolder as they are.
        return new RelationMemberViewHolder(lifecycleOwner, viewGroup, 0, false);
    }
}
