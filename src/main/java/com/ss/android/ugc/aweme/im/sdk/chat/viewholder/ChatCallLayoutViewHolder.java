/*
 * Reuses the command-share card holder as is, changing only the tip resource, which getTipResId
 * returns as a fixed id.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

public class ChatCallLayoutViewHolder extends CommandShareViewHolder {
   public ChatCallLayoutViewHolder(View view, int viewType) {
      super(view, viewType);
   }

   @Override
   public int getTipResId() {
      return 2131756078;
   }
}
