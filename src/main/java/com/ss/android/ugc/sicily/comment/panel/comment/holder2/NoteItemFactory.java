/*
 * Supplies the row for SimpleCommentItem items. matches selects them by runtime type, and
 * createViewHolder inflates the inner item layout into a CommentItemViewHolder. Unlike the other
 * factories, it passes only the owner and does not hand over the list delegate.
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
import com.ss.android.ugc.sicily.comment.api.model.SimpleCommentItem;
import com.ss.android.ugc.sicily.comment.panel.comment.holder.CommentItemViewHolder;

public final class NoteItemFactory extends HolderProvider<CommentItem> {
    /**
     * Given to each CommentItemViewHolder this factory creates.
     */
    public final ViewModelHolder owner;

    public NoteItemFactory(ViewModelHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(CommentItem item, int position) {
        // Position is ignored; every SimpleCommentItem uses this row.
        return item instanceof SimpleCommentItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup,
                                                    FluentList<CommentItem, ?, ?> delegate, int type) {

        // The view is inflated unattached, since RecyclerView attaches it when the holder is used.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.cmt_inner_item, viewGroup, false);

        return new CommentItemViewHolder(itemView, owner);
    }
}
