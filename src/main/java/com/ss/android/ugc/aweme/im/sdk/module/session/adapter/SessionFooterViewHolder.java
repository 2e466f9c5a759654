/*
 * A plain RecyclerView view holder for the session list footer that only holds its view and adds
 * no behavior.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class SessionFooterViewHolder extends RecyclerView.ViewHolder {

  public SessionFooterViewHolder(View view) {
    super(view);
  }
}
