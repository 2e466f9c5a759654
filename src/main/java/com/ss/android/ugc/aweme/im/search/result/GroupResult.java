/*
 * Represents one group conversation in search results, holding its short id, core info,
 * conversation and a lastUpdated value. equals and hashCode both rest on conversationShortId
 * alone, so they agree and results with one id collapse to a single entry in hash-based sets and
 * maps. toString prints the id, the group name and the last message time from ImCoreUtils.
 */
package com.ss.android.ugc.aweme.im.search.result;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;

import java.util.Objects;

/**
 * Search result for a group conversation. Equality and hash use only conversationShortId, so
 * results for the same conversation are equal even when group or conversation differ.
 */
public final class GroupResult extends HighlightHolder {

  public String conversationShortId;
  public ConversationCoreInfo group;
  public Conversation conversation;
  public long lastUpdated;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30825);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // A null id hashes to 0, which agrees with equals, where two null ids are equal through
    // Objects.equals.
    return conversationShortId != null ? conversationShortId.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 30826);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    if (this == other) {
      return true;
    }
    // The classes are compared exactly; a null other yields a null class here and so returns
    // false.
    if (this.getClass() != (other != null ? other.getClass() : null)) {
      return false;
    }
    GroupResult that = (GroupResult) other;
    return Objects.equals(this.conversationShortId, that.conversationShortId);
  }

  @Override
  public String toString() {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30827);
    if (localPatchProxyResult.isSupported) {
      return (String) localPatchProxyResult.result;
    }
    StringBuilder builder = new StringBuilder().append("GroupResult(conversationShortId=")
        .append(this.conversationShortId).append(", group=");
    ConversationCoreInfo localConversationCoreInfo = this.group;
    // A null group prints its name as null instead of throwing.
    return builder.append(localConversationCoreInfo != null ? localConversationCoreInfo.getName() : null)
        .append(",ts=").append(ImCoreUtils.getLastMessageTime(this.conversation)).append(')').toString();
  }
}
