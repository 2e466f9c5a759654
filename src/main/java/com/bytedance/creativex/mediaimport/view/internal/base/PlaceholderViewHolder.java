/*
 * A view holder backed by a new empty View made from the parent's context; the view is not added
 * to the parent here.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
   public PlaceholderViewHolder(ViewGroup parent) {
      super(new View(parent.getContext()));
   }
}
