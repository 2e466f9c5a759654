/*
 * Holds one member's like on a message: whether it is selected, the IMUser, the ConversationMember
 * record, the chosen emoji and the conversation id. The fields are public and mutable, and
 * setPropertyItem is how DmPropertyItemHelper swaps the emoji.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationMember;

import com.ss.android.ugc.aweme.im.sdk.module.emoji.StaticEmoji;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class DmLikeItem {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Entries with this false are dropped by DmLikeAdapter.submitItems.
   */
  public boolean isSelected;
  public IMUser user;

  public final void setPropertyItem(StaticEmoji propertyItem) {
    if (PatchProxy.proxy(new Object[] {propertyItem}, this, patchRedirect, false, 15962).isSupported) {
      return;
    }
    this.propertyItem = propertyItem;
  }

  /**
   * Its create_time orders entries newest first in DmPropertyItemHelper.getItems.
   */
  public ConversationMember message;
  public StaticEmoji propertyItem;
  public String conversationId;

  public DmLikeItem(boolean isSelected, IMUser user, ConversationMember message, StaticEmoji propertyItem, String conversationId) {
    this.isSelected = isSelected;
    this.user = user;
    this.message = message;
    this.propertyItem = propertyItem;
    this.conversationId = conversationId;
  }
}
