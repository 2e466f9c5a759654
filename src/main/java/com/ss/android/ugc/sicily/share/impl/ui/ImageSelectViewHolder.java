/*
 * A plain RecyclerView holder for the image-select row; the adapter reaches its child views
 * through itemView.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
  public ImageSelectViewHolder(View paramView) {
    super(paramView);
  }
}
