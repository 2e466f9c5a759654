/*
 * An announcement holder that reports itself as full width and otherwise behaves exactly like
 * AnnouncementViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class TopAnnouncementViewHolder extends AnnouncementViewHolder {
   @Override
   public boolean isFullWidth() {
      return true;
   }

   public TopAnnouncementViewHolder(View itemView, int type) {
      super(itemView, type);
   }
}
