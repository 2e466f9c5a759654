/*
 * Decides whether the birthday greeting should appear in a chat, and records when the user
 * dismisses it. shouldShowGreeting checks the conversation step by step: it must be a single chat,
 * and the sender must be present, followed, not blocked and have wishes enabled. Only then does it
 * read the close timestamp. dismiss writes that timestamp. Both sides meet in the conversation's
 * local ext under one shared key, so a dismissal hides the greeting until the device's local day
 * ends. Each method first lets PatchProxy answer the call and runs its own body only when that
 * result is not supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import android.text.format.DateUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class BirthdayGreetingHelper {
   public static ChangeQuickRedirect redirector;
   /**
    * May be null. isWishEnabled and shouldShowGreeting then yield false, and the close lookups
    * pass a null conversation id.
    */
   public final ChatConversation conversation;

   public BirthdayGreetingHelper(ChatConversation conversation) {
      this.conversation = conversation;
   }

   private final boolean isWishEnabled() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13590);
      boolean enabled = false;
      if (result.isSupported) {
         enabled = (Boolean) result.result;
      } else {
         ChatConversation chatConversation = this.conversation;
         if (chatConversation != null) {
            IMUser fromUser = chatConversation.getFromUser();
            if (fromUser != null) {
               // The sender's own flag decides. A missing conversation or sender counts as
               // disabled.
               enabled = fromUser.isEnableWish();
            }
         }
      }

      return enabled;
   }

   // stores the time the greeting was closed in the conversation's local ext
   private final void markGreetingClosed() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 13592).isSupported) {
         return;
      }
      ConversationManager manager = ConversationManager.Companion.getInstance();
      ChatConversation chatConversation = this.conversation;
      Conversation chat = manager.getConversationByConvId(chatConversation != null ? chatConversation.getConversationId() : null);
      if (chat != null) {
         Map<String, String> localExt = chat.getLocalExt();
         if (localExt == null) {
            // When the conversation has no ext map yet, a fresh one is created so the closed stamp
            // is still stored.
            localExt = new LinkedHashMap<>();
         }

         // Stored as decimal epoch milliseconds, the form wasClosedToday parses back. The key must
         // match the one read there.
         localExt.put("a:s_awe_birthday_greeting_closed", String.valueOf(System.currentTimeMillis()));
         chat.setLocalExt(localExt);
         // After the in-memory conversation is updated, the same map is also passed to
         // modifyConversation for this conversation id.
         ConversationMemberManager.Companion.getConversation(chat.getConversationId()).modifyConversation(localExt, null);
      }

   }

   private final boolean wasClosedToday() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13591);
      boolean closedToday = false;
      if (result.isSupported) {
         closedToday = (Boolean) result.result;
      } else {
         ConversationManager manager = ConversationManager.Companion.getInstance();
         ChatConversation chatConversation = this.conversation;
         Conversation chat = manager.getConversationByConvId(chatConversation != null ? chatConversation.getConversationId() : null);
         if (chat != null) {
            Map<String, String> localExt = chat.getLocalExt();
            if (localExt != null) {
               String closedAt = localExt.get("a:s_awe_birthday_greeting_closed");
               if (closedAt != null) {
                  try {
                     // If the stored value is not a valid long, parseLong throws and the catch
                     // leaves closedToday false, so a corrupted stamp does not hide the greeting.
                     // A stamp written late yesterday also gives false today.
                     closedToday = DateUtils.isToday(Long.parseLong(closedAt));
                  } catch (Exception ignored) {
                  }
               }
            }
         }
      }

      return closedToday;
   }

   public final void dismiss() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 13594).isSupported) {
         return;
      }
      // Once the conversation is found and stamped, shouldShowGreeting returns false for the rest
      // of that local day.
      this.markGreetingClosed();
   }

   public final boolean shouldShowGreeting() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13593);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      // ChatConversation is a ChatParams, so the single-chat test runs on the same object. Group
      // chats never show the greeting.
      ChatParams params = this.conversation;
      if (params != null && params.isSingleChat()) {
         IMUser fromUser = this.conversation.getFromUser();
         // The sender must be present, have follow status 2 and not be blocked. Any failed check
         // falls through to false.
         if (fromUser != null && fromUser.getFollowStatus() == 2
               && !ImUserUtils.isBlocked(this.conversation.getFromUser())) {
            if (!this.isWishEnabled()) {
               return false;
            }
            // The local-ext lookup runs last, only when all user checks pass. A close earlier
            // today suppresses the greeting.
            return !this.wasClosedToday();
         }
      }

      return false;
   }
}
