/*
 * Holds the fields of one recent-chat search result on top of HighlightHolder. getElapsedMinutes
 * turns lastMessageTime into whole minutes elapsed since then, or null when that time is missing
 * or not positive.
 */
package com.ss.android.ugc.aweme.im.search.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.constant.ImConstants;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public final class RecentChatItem extends HighlightHolder {
  public int statusFlags = ImConstants.ConversationType.DEFAULT;

  public ConversationCoreInfo conversation;

  public IMUser user;

  public String title;

  public String hint;

  public Long lastMessageTime;

  public long shortId;

  public long createdTime;

  public int typeFlags = ImConstants.ConversationType.DEFAULT;

  public int unreadCount;

  public String atText;

  public String content;

  public static ChangeQuickRedirect changeQuickRedirect;

  /* 多久之前的分钟数 */
  public final Integer getElapsedMinutes() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 30828);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    Long localLong = lastMessageTime;
    long l;
    if (localLong != null) {
      l = localLong.longValue();
    } else {
      l = 0L;
    }
    // A null time is read as 0, so both null and non-positive values return null instead of a huge
    // minute count.
    if (l > 0L) {
      localLong = lastMessageTime;
      long l2;
      if (localLong != null) {
        l2 = localLong.longValue();
      } else {
        l2 = 0L;
      }
      // lastMessageTime is in seconds
      return Integer.valueOf((int) ((System.currentTimeMillis() - l2 * 1000) / 60000));
    }
    return null;
  }
}
