/*
 * Four-argument callback that bind passes to getChatRoomBaseInfo. When called, it logs a chat room
 * card show event with the scene and room id captured at construction. It flags "1" when the first
 * argument equals "host", otherwise "0". The remaining arguments are ignored.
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
public final class ChatRoomEntryReporter extends Lambda implements Function4 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final long roomId;
   public final String scene;

   public ChatRoomEntryReporter(String scene, long roomId) {
      super(4);
      this.scene = scene;
      this.roomId = roomId;
   }

   @Override
   public Object invoke(Object role, Object secondInfo, Object thirdInfo, Object fourthInfo) {
      // Casts each argument to String before delegating; a non-String argument fails with
      // ClassCastException.
      invoke((String) role, (String) secondInfo, (String) thirdInfo, (String) fourthInfo);
      return Unit.INSTANCE;
   }

   public final void invoke(String role, String secondInfo, String thirdInfo, String fourthInfo) {
      if (!PatchProxy.proxy(new Object[]{role, secondInfo, thirdInfo, fourthInfo}, this, changeQuickRedirect, false, 15923).isSupported) {
         String isHost;
         if (Intrinsics.areEqual((Object) role, (Object) "host")) {
            isHost = "1";
         } else {
            isHost = "0";
         }

         ChatRoomEventHelper.logChatRoomCardShowDefault(ChatRoomEventHelper.instance, this.scene, isHost, String.valueOf(this.roomId), null, 8, null);
      }
   }
}
