package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

/**
 * Holds only the view passed in; no binding or state lives here.
 */
@Metadata
public final class SessionViewHolder extends RecyclerView.ViewHolder {

  public SessionViewHolder(View view) {
    super(view);
  }
}
