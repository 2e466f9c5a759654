/*
 * Two static helpers that bridge app models and the IM core. One builds a LoginInfo from a profile
 * User; the other asks the conversation manager whether a message belongs to a group conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ext;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.login.LoginInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;

@Metadata
public final class ConversationHelper {
   public static ChangeQuickRedirect quickRedirect;

   public static final LoginInfo toUserInfo(User user) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, quickRedirect, true, 21124);
      if(result.isSupported) {
         return (LoginInfo)result.result;
      } else {
         // Only userId and secUid are copied; a null user throws NullPointerException.
         LoginInfo info = new LoginInfo();
         info.userId = user.getUid();
         info.secUid = user.getSecUid();
         return info;
      }
   }

   public static final boolean isGroupChat(Message2 message) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, quickRedirect, true, 21123);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else {
         // If the manager does not know the conversation id, it yields null and the message counts
         // as not a group chat.
         Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(message.getConversationId());
         return conversation != null?conversation.isGroupChat():false;
      }
   }
}
