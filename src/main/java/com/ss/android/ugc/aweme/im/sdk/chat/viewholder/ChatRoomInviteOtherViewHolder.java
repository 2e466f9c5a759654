/*
 * Invite card holder whose isOutgoing returns false; everything else comes from
 * ChatRoomInviteViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class ChatRoomInviteOtherViewHolder extends ChatRoomInviteViewHolder {
   public ChatRoomInviteOtherViewHolder(View view, int viewType) {
      super(view, viewType);
   }

   @Override
   public boolean isOutgoing() {
      return false;
   }
}
