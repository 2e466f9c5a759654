/*
 * Opens a chat room from an external entry point given a conversation id, choosing between a chat
 * with a peer user and an existing conversation. Each check that fails logs a reason and returns
 * the caller's fallbackResult, so apart from a supported PatchProxy result the method returns true
 * only after ChatRoomActivity.start is called.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public final class StartChatHelper {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final StartChatHelper INSTANCE = new StartChatHelper();


   public static final boolean startChatFromOutside(Context context, String conversationId, String secUid, String extra, boolean flag, String enterFrom, boolean fallbackResult) {
      // Booleans are boxed as Byte 1 or 0 for the proxy argument array, and the receiver is null
      // because the method is static.
      Object[] args = new Object[]{context, conversationId, secUid, extra, Byte.valueOf(flag ? (byte)1 : (byte)0), enterFrom, Byte.valueOf(fallbackResult ? (byte)1 : (byte)0)};
      PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 25305);
      if(proxyResult.isSupported) {
         return ((Boolean)proxyResult.result).booleanValue();
      }
      ImLog.logInfo("StartChatHelper", "startChatFromOutside");
      // A null or empty conversation id skips every check and falls through to fallbackResult at
      // the end.
      if(conversationId != null && conversationId.length() != 0) {
         if(!ImUserUtils.isLogin()) {
            ImLog.logInfo("StartChatHelper", "startChatFromOutside not login");
            return fallbackResult;
         }

         // With a sec uid the chat is opened for the peer user, otherwise for the existing conversation.
         if(secUid != null && secUid.length() != 0) {
            // The conversation id is mapped to a numeric id used as the user id below; for
            // example, a result of 0 for id abc logs "limit by conversationId invalid: abc, 0" and
            // returns fallbackResult.
            long uid = ConversationMemberManager.Companion.getConversationIndex(conversationId);
            if(uid <= 0L) {
               ImLog.logInfo("StartChatHelper", "limit by conversationId invalid: " + conversationId + ", " + uid);
               return fallbackResult;
            }
            // The uid is passed as a string along with secUid; a null cached user ends the
            // attempt.
            IMUser user = IMUserCache.getUser(String.valueOf(uid), secUid, "startChatFromOutside");
            if(user == null) {
               ImLog.logInfo("StartChatHelper", "startChatFromOutside limit by local user null");
               return fallbackResult;
            }
            ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(context, user).setChatType(15).setEnterFrom(enterFrom).params);
            return true;
         }

         // Without a secUid, the conversation must be known to ConversationManager before a room
         // is opened for it.
         if(ConversationManager.Companion.getInstance().getConversationByConvId(conversationId) == null) {
            ImLog.logInfo("StartChatHelper", "startChatFromOutside limit by conversation null");
            return fallbackResult;
         }
         ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(context, 3, conversationId).setChatType(15).setEnterFrom(enterFrom).params);
         return true;
      }

      return fallbackResult;
   }
}
