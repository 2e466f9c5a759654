/*
 * Adapts a load-more list of IMContact group members into GroupMemberViewHolder rows. A row click
 * of type 0, 1 or 2 becomes a setSelectedMember call on the GroupMemberSearch given to the
 * constructor. The click callback is built once in the constructor and handed out by
 * getClickListener.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberSearch;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Lists the members of the @-mention panel. A click of type 0, 1 or 2 passes that row's contact
 * to the panel's search view model through setSelectedMember; the panel observes that selection.
 */
public final class GroupMemberAdapter2 extends LoadMoreAdapter<IMContact> {
    public final GroupMemberSearch search;

    /**
     * Declared with wildcards but set to a SelectionCallback in the constructor. getClickListener
     * casts it back to the exact Function3 type.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> selectionCallback;

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return (Function3<Integer, Integer, View, Unit>) this.selectionCallback;
    }

    /**
     * An inner, non-static class so it can reach the adapter's items and its search field.
     */
    final class SelectionCallback extends Lambda<Unit> implements Function3<Integer, Integer, View, Unit> {
        public SelectionCallback() {
            // Passes the arity of three arguments to Kotlin's Lambda base.
            super(3);
        }

        @Override
        public Unit invoke(Integer clickType, Integer position, View view) {
            if (clickType == 0 || clickType == 1 || clickType == 2) {
                IMContact contact = GroupMemberAdapter2.this.getItem(position);
                // A null search or a position with no item makes the click a no-op. No row is
                // redrawn here.
                if (contact != null && GroupMemberAdapter2.this.search != null) {
                    GroupMemberAdapter2.this.search.setSelectedMember(contact);
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int i, LifecycleOwner owner) {
        // Neither the view type nor the lifecycle owner is needed; every row is a
        // GroupMemberViewHolder.
        return new GroupMemberViewHolder(viewGroup);
    }

    public GroupMemberAdapter2(GroupMemberSearch search, FragmentActivity activity) {
        // The activity serves as the lifecycle owner of the base adapter.
        super(activity);
        this.search = search;
        this.selectionCallback = new SelectionCallback();
    }
}
