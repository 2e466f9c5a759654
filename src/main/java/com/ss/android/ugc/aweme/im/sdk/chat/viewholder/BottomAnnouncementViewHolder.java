/*
 * A group-invite holder that reports itself as full width and otherwise behaves exactly like
 * GroupInviteViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class BottomAnnouncementViewHolder extends GroupInviteViewHolder {
   @Override
   public boolean isFullWidth() {
      return true;
   }

   public BottomAnnouncementViewHolder(View itemView, int type) {
      super(itemView, type);
   }
}
