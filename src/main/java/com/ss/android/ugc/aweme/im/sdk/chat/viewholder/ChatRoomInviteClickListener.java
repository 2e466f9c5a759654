/*
 * Handles taps on a chat room invite's join button, using the closed, available, room id, scene
 * and message values captured when the card was bound. A tap on an open, available room logs the
 * click through ChatRoomClickReporter. It then maps the chat's entry source to an EntranceType and
 * looks up the message sender. ChatRoomJoinCallback receives that user and decides whether to
 * join.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.providedservices.ProvidedServices;
import com.ss.android.ugc.aweme.im.sdk.xrtc.EntranceType;

import kotlin.Metadata;

@Metadata
public final class ChatRoomInviteClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final boolean available;
   public final boolean closed;
   public final Message2 message;
   public final long roomId;
   public final String scene;
   public final ChatRoomInviteViewHolder viewHolder;

   public ChatRoomInviteClickListener(ChatRoomInviteViewHolder viewHolder, boolean closed, boolean available, long roomId, String scene, Message2 message) {
      this.viewHolder = viewHolder;
      this.closed = closed;
      this.available = available;
      this.roomId = roomId;
      this.scene = scene;
      this.message = message;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15928).isSupported) {
         // A closed or unavailable room ignores the tap; bind has already disabled the button for
         // these cases.
         if (!this.closed) {
            if (this.available) {
               ImSdkCore.getInstance().getProxy().getXrtcProxy().getChatRoomBaseInfo(this.roomId, new ChatRoomClickReporter(this));
               EntranceType entranceType;
               // Example: enterFrom 21 gives OUT_APP_PUSH and 22 gives IN_APP_PUSH; any other
               // value gives CHAT_CARD, matching the scene strings chosen in bind.
               switch (this.viewHolder.chatParams.getEnterFrom()) {
               case 21:
                  entranceType = EntranceType.OUT_APP_PUSH;
                  break;
               case 22:
                  entranceType = EntranceType.IN_APP_PUSH;
                  break;
               default:
                  entranceType = EntranceType.CHAT_CARD;
               }

               // Without a message, the click is still logged but no sender lookup or join is
               // attempted.
               if (this.message != null) {
                  ProvidedServices.INSTANCE.getRelationService().queryIMUser(String.valueOf(this.message.getSender()), this.message.getSecSender(), new ChatRoomJoinCallback(this.message, this, entranceType));
               }
            }
         }

      }
   }
}
