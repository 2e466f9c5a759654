/*
 * Plain RecyclerView holder that only wraps an item view, used for both notice rows and tab rows.
 */
package com.ss.android.ugc.sicily.message.avatar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public NoticeViewHolder(View itemView) {
        super(itemView);
    }
}
