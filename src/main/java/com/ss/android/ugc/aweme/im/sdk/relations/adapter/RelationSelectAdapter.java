package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.RelationMemberViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Contact list of the relation select screens. A tap on a row (click type 0, 1 or 2) hands the
 * contact to the owner's presenter (a member list fragment's own, else the owner's
 * RelationMemberListViewModel), which keeps the selection.
 */
public class RelationSelectAdapter extends LoadMoreAdapter<IMContact> {
    public final LifecycleOwner owner;
    /** The list sits in a bottom sheet. */
    public final boolean showBottomSheet;
    /** Set for type 8 (contacts), where the rows keep their own actions. */
    public boolean specialMode;
    public final Function3<Integer, Integer, View, Unit> selectionListener = new Function3<Integer, Integer, View, Unit>() {
        @Override
        public Unit invoke(Integer clickType, Integer position, View view) {
            if (clickType == 0 || clickType == 1 || clickType == 2) {
                IMContact contact = getItem(position);
                MemberListPresenter<?> viewModel = owner instanceof BaseMemberListFragment ? ((BaseMemberListFragment<?>) owner).getPresenter() : getViewModel();
                if (contact != null && viewModel != null) {
                    viewModel.setSelectedMember(contact);
                }
            }
            return Unit.INSTANCE;
        }
    };

    public RelationSelectAdapter(LifecycleOwner lifecycleOwner, boolean showBottomSheet) {
        super(lifecycleOwner);
        this.owner = lifecycleOwner;
        this.showBottomSheet = showBottomSheet;
    }

    /** Default-argument entry: bit 2 of the mask leaves showBottomSheet false. */
    public RelationSelectAdapter(LifecycleOwner lifecycleOwner, boolean showBottomSheet, int mask, DefaultConstructorMarker marker) {
        this(lifecycleOwner, (mask & 2) == 0 && showBottomSheet);
    }

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return selectionListener;
    }

    /** The owner's view model, keyed by its class name like the holders' own look-up. */
    public RelationMemberListViewModel getViewModel() {
        if (owner instanceof Fragment) {
            return ViewModelProviders.of((Fragment) owner).get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        }
        if (owner instanceof FragmentActivity) {
            return ViewModelProviders.of((FragmentActivity) owner).get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        }
        return null;
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int viewType, LifecycleOwner lifecycleOwner) {
        return new RelationMemberViewHolder(lifecycleOwner, viewGroup, 0, false);
    }
}
