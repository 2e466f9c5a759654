/*
 * Web card holder that binds exactly as WebCardViewHolder but always reports true from
 * isSelfMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class SelfWebCardViewHolder extends WebCardViewHolder {
  @Override
  public boolean isSelfMessage() {
    return true;
  }

  public SelfWebCardViewHolder(View paramView, int paramInt) {
    super(paramView, paramInt);
  }
}
