/*
 * Handles the sender lookup started by a tap on the invite button. When the returned user's follow
 * status is 2, it asks the RTC proxy to join the room with the click's entrance type and gives
 * JoinResultHandler the result code. Otherwise it shows a toast on the top activity. For codes
 * 16003 or 16006, JoinResultHandler writes the closed flag that bind reads into the message ext
 * and disables the holder's button at once.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.sdk.xrtc.EntranceType;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ChatRoomJoinCallback implements UserQueryCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final EntranceType entranceType;
   public final ChatRoomInviteClickListener clickListener;
   public final Message2 message;

   public ChatRoomJoinCallback(Message2 message, ChatRoomInviteClickListener clickListener, EntranceType entranceType) {
      this.message = message;
      this.clickListener = clickListener;
      this.entranceType = entranceType;
   }

   @Override
   public void onQueryError(Throwable error) {
      // Lookup errors are ignored: no toast is shown and no join is attempted.
      if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15926).isSupported) {
      }
   }

   @Override
   public void onQueryResult(IMUser user) {
      if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 15925).isSupported) {
         // A null user or any other follow status leads to the toast instead of a join.
         if (user != null && user.getFollowStatus() == 2) {
            ChatRoomJoinCallback.JoinResultHandler resultHandler = new ChatRoomJoinCallback.JoinResultHandler();
            // The room id comes from the click listener that created this callback, so it matches
            // the card that was tapped.
            ImSdkCore.getInstance().getProxy().getXrtcProxy().joinChatRoom(this.clickListener.roomId, ImConstants.JOIN_SOURCE, this.entranceType.getValue(), false, resultHandler);
         } else {
            Activity activity = ActivityStack.INSTANCE.getTopActivity();
            // Without a top activity, the toast is skipped and nothing is shown.
            if (activity != null) {
               DmtToast.makeToast(activity, 2131757132).show();
            }
         }

      }
   }

   @Metadata
   final class JoinResultHandler extends Lambda implements Function1 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public JoinResultHandler() {
         super(1);
      }

      @Override
      public Object invoke(Object code) {
         // The result code arrives boxed as a Number and is unboxed to int.
         invoke(((Number) code).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(int code) {
         // These result codes mean the room is no longer open.
         if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 15924).isSupported && (code == 16003 || code == 16006)) {
            // Writes the same ext key and value that bind checks, so the next bind of this message
            // shows it as closed.
            Map<String, String> ext = ChatRoomJoinCallback.this.message.getExt();
            if (ext != null) {
               ext.put("a:chat_room_closed", "1");
            }

            // Disables the button right away, without waiting for the next bind.
            ChatRoomInviteViewHolder.setButtonState(ChatRoomJoinCallback.this.clickListener.viewHolder, false);
         }

      }
   }
}
