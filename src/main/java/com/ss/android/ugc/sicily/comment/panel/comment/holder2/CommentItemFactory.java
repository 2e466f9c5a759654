/*
 * Supplies the row for ReplyCommentPager items. matches claims items by runtime type.
 * createViewHolder inflates the inner list item layout and wraps it in a CommentActionViewHolder,
 * which receives both the shared owner and the list delegate.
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
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.panel.comment.holder.CommentActionViewHolder;

public final class CommentItemFactory extends HolderProvider<CommentItem> {
    /**
     * Passed unchanged to every view holder this factory creates.
     */
    public final ViewModelHolder owner;

    public CommentItemFactory(ViewModelHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(CommentItem item, int position) {
        // Position plays no part here, so any ReplyCommentPager matches wherever it sits in the
        // list.
        return item instanceof ReplyCommentPager;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup,
                                                    final FluentList<CommentItem, ?, ?> delegate, final int type) {
        // attachToRoot is false because RecyclerView adds the row view itself; attaching it here
        // as well would give the view a parent twice.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.cmt_inner_list_item, viewGroup, false);

        return new CommentActionViewHolder(itemView, owner, delegate);
    }
}
