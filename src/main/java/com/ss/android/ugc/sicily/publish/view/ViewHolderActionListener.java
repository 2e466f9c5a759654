/*
 * Callbacks reporting when dragging a RecyclerView item starts and ends, each passing the affected
 * view holder.
 */
package com.ss.android.ugc.sicily.publish.view;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public interface ViewHolderActionListener {
    void onDragEnd(RecyclerView.ViewHolder viewHolder);

    void onDragStart(RecyclerView.ViewHolder viewHolder);
}
