package com.ss.android.ugc.aweme.emoji.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one cell of an emoji panel. findViews runs in the constructor, before the subclass's
 * own fields are set, so it must look up views only; bindItem keeps the item shown and recycle
 * lets it go.
 */
public class EmojiBaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;

    public EmojiBaseViewHolder(View itemView) {
        super(itemView);
        findViews();
    }

    public void findViews() {
    }

    public void bindItem(T item, int position) {
        this.item = item;
    }

    public void recycle() {
        this.item = null;
    }
}
