/*
 * Concrete contact that represents a conversation, with its type, id, name, member count, short id
 * and avatar. The contact display name and avatar map to the conversation name and avatar, while
 * the person-only fields always return null. Identity rests on the conversation id alone: equals
 * and hashCode both use it, so other fields never affect equality. toString and toUidString give
 * longer and shorter text forms, and each of them, like hashCode and equals, first defers to an
 * installed hotfix patch.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SaasIMConversation extends SaasIMContact {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 会话类型
   */
  public int mConversationType;
  /**
   * 会话 ID
   */
  public String mConversationId;
  /**
   * 会话名称
   */
  public String mConversationName;
  /**
   * 会话成员数量
   */
  public int mConversationMemberCount;


  /**
   * 会话短 ID
   */
  public long mConversationShortId;

  /**
   * Has no comment like its siblings, but it feeds getDisplayAvatar and toString.
   */
  public String mConversationAvatar;

  public int getConversationType() {
    return mConversationType;
  }

  public String getConversationId() {
    return mConversationId;
  }

  public String getConversationName() {
    return mConversationName;
  }

  public int getConversationMemberCount() {
    return mConversationMemberCount;
  }

  public long getConversationShortId() {
    return mConversationShortId;
  }

  public String getConversationAvatar() {
    return mConversationAvatar;
  }

  /**
   * The display name is the conversation name, so a conversation with no name set shows null.
   */
  @Override
  public String getDisplayName() {
    return mConversationName;
  }

  @Override
  public String getDisplayAvatar() {
    return mConversationAvatar;
  }

  /**
   * Conversations have no user name, nickname or sec uid, so these three always return null.
   */
  @Override
  public String getUserName() {
    return null;
  }

  @Override
  public String getNickName() {
    return null;
  }

  @Override
  public String getSecUid() {
    return null;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9966);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Hashes only the id, and a null id hashes to 0, matching equals. Changing the id while the
    // object sits in a HashSet or HashMap key strands it under its old hash.
    return getConversationId() != null ? getConversationId().hashCode() : 0;
  }

  @Override
  public boolean equals(Object obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9967);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == obj) {
      return true;
    }

    // Any subclass instance can be equal to a plain SaasIMConversation with the same id.
    if (!(obj instanceof SaasIMConversation)) {
      return false;
    }

    SaasIMConversation other = (SaasIMConversation) obj;
    // Id "a" equals id "a" whatever the names; two null ids are equal; a null id and "a" are not.
    if (getConversationId() != null) {
      return getConversationId().equals(other.getConversationId());
    } else return other.getConversationId() == null;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9968);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Includes the type but omits mConversationShortId and the extra map.
    return "IMConversation{" +
        "mConversationType=" + mConversationType +
        ", mConversationId='" + mConversationId + '\'' +
        ", mConversationName='" + mConversationName + '\'' +
        ", mConversationMemberCount=" + mConversationMemberCount +
        ", mConversationAvatar=" + mConversationAvatar +
        ", relationListItemType=" + getType() +
        '}';
  }

  @Override
  public String toUidString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9969);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Shorter form with only the type, id and name, without member count, avatar or list item
    // type.
    return "IMConversation{" +
        "mConversationType=" + mConversationType +
        ", mConversationId='" + mConversationId + '\'' +
        ", mConversationName='" + mConversationName + '\'' +
        '}';
  }

  public void setConversationShortId(long conversationShortId) {
    mConversationShortId = conversationShortId;
  }

  public void setConversationType(int conversationType) {
    mConversationType = conversationType;
  }

  /**
   * Changing the id changes this object's equality and hash code.
   */
  public void setConversationId(String conversationId) {
    mConversationId = conversationId;
  }

  public void setConversationName(String conversationName) {
    mConversationName = conversationName;
  }

  public void setConversationMemberCount(int conversationMemberCount) {
    mConversationMemberCount = conversationMemberCount;
  }

  public void setConversationAvatar(String conversationAvatar) {
    mConversationAvatar = conversationAvatar;
  }
}
