/*
 * Call card holder that takes all its binding from ChatCallViewHolder and reports itself as
 * outgoing, so bind always picks the outgoing icon variants.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class ChatCallNewStyleViewHolder extends ChatCallViewHolder {
   public ChatCallNewStyleViewHolder(View view, int viewType) {
      super(view, viewType);
   }

   @Override
   public boolean isOutgoing() {
      return true;
   }
}
