/*
 * Four-argument callback that the invite click listener passes to getChatRoomBaseInfo. When
 * called, it logs a chat room card click with the scene and room id read from that listener, plus
 * a host flag taken from the first argument. The other three arguments are ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.xrtc.ChatRoomEventHelper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ChatRoomClickReporter extends Lambda implements Function4 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ChatRoomInviteClickListener clickListener;

   public ChatRoomClickReporter(ChatRoomInviteClickListener clickListener) {
      super(4);
      this.clickListener = clickListener;
   }

   @Override
   public Object invoke(Object role, Object secondInfo, Object thirdInfo, Object fourthInfo) {
      // Bridge from the generic Function4 signature; an argument that is not a String throws
      // ClassCastException here.
      invoke((String) role, (String) secondInfo, (String) thirdInfo, (String) fourthInfo);
      return Unit.INSTANCE;
   }

   public final void invoke(String role, String secondInfo, String thirdInfo, String fourthInfo) {
      if (!PatchProxy.proxy(new Object[]{role, secondInfo, thirdInfo, fourthInfo}, this, changeQuickRedirect, false, 15927).isSupported) {
         String isHost;
         // Example: role "host" sends isHost "1"; any other value, null included, sends "0".
         if (Intrinsics.areEqual((Object) role, (Object) "host")) {
            isHost = "1";
         } else {
            isHost = "0";
         }

         ChatRoomEventHelper.logChatRoomCardClickDefault(ChatRoomEventHelper.instance, this.clickListener.scene, isHost, String.valueOf(this.clickListener.roomId), null, 8, null);
      }
   }
}
