/*
 * Process-wide static record of how long the last connected session lasted. A CONNECTED event
 * stamps connectedAt. A CONNECT_CLOSED that follows CONNECTED stores uptime minus that stamp in
 * lastConnectionDuration and logs it. Every state is then saved for the next call, and the stored
 * duration can be overwritten directly.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.SystemClock;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class ConnectionStateTracker {
   public static long connectedAt;
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ConnectionStateTracker INSTANCE;
   public static long lastConnectionDuration;
   public static ConnectionState state;

   static {
      INSTANCE = new ConnectionStateTracker();
      // Starting as unknown means a close before any connect records nothing.
      state = ConnectionState.CONNECTION_UNKNOWN;
   }

   public final long getLastConnectionDuration() {
      return lastConnectionDuration;
   }

   public final void onConnectionStateChanged(ConnectionState connectionState) {
      if(!PatchProxy.proxy(new Object[]{connectionState}, this, changeQuickRedirect, false, 33763).isSupported) {
         switch(connectionState) {
         case CONNECT_CLOSED:
            // Only a close that follows a connection ends a measured session.
            if(state == ConnectionState.CONNECTED) {
               lastConnectionDuration = SystemClock.uptimeMillis() - connectedAt;
               StringBuilder message = new StringBuilder();
               message.append("lastConnectionDuration： ");
               message.append(lastConnectionDuration);
               ImLog.logInfo("WsConnectionLog|ConnectionReport", message.toString());
            }
            break;
         case CONNECTED:
            // A repeated CONNECTED moves the stamp, so the duration counts from the latest one.
            connectedAt = SystemClock.uptimeMillis();
         }

         // Saved for every input, including states the switch ignores.
         state = connectionState;
      }

   }

   public final void setLastConnectionDuration(long duration) {
      lastConnectionDuration = duration;
   }
}
