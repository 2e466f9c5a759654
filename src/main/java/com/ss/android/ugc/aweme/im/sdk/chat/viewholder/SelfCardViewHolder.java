package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

/**
 * Binds exactly like CardViewHolder; only isSelfMessage differs and always returns true.
 */
@Metadata
public final class SelfCardViewHolder extends CardViewHolder {
  @Override
  public boolean isSelfMessage() {
    return true;
  }

  public SelfCardViewHolder(View paramView, int paramInt) {
    super(paramView, paramInt);
  }
}
