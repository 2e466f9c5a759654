/*
 * Supplies the row for ReplyComment items. matches selects them by runtime type, and
 * createViewHolder inflates the inner like layout into a ReplyToViewHolder, handing it the owner
 * and the list delegate.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.panel.comment.holder.ReplyToViewHolder;

public final class ExpandItemFactory extends HolderProvider<CommentItem> {
    public final ViewModelHolder owner;

    public ExpandItemFactory(ViewModelHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(CommentItem item, int position) {
        // The position argument is ignored; only the item's class decides.
        return item instanceof ReplyComment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<CommentItem, ?, ?> delegate, int type) {
        // The view is inflated unattached because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.cmt_inner_item_like, viewGroup, false);

        return new ReplyToViewHolder(itemView, owner, delegate);
    }
}
