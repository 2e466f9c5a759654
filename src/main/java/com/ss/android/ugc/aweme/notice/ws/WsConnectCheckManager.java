/*
 * Forces a reconnect when the message socket stays in CONNECTING. Events pass a settings gate: the
 * check must be enabled and, if set to foreground-only, the app must not be in the background. An
 * event that passes stores its state; CONNECTING posts CheckTask on the main-thread handler after
 * the check duration, while CONNECTED or CONNECT_FAILED cancels the task and clears retryCount. If
 * CheckTask still sees CONNECTING, it counts a retry, then closes and reopens the socket, which
 * produces new events. Both classes share the static state and counter.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.AppMonitor;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.ws.config.WsConnectStateCheckSettings;
import com.ss.android.ugc.aweme.ws.WebSocketManager;

import kotlin.Metadata;

@Metadata
public final class WsConnectCheckManager {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Events dropped by the gate leave this at the last state that passed it.
    */
   public static ConnectionState state;
   /**
    * Counts the forced reconnects since the last CONNECTED or CONNECT_FAILED. Example: with a
    * maximum of 3, after three stuck attempts no further check is posted until a reset.
    */
   public static int retryCount;
   public static final WsConnectCheckManager INSTANCE;
   public static final Handler handler;
   public static final Runnable checkTask;

   static {
      INSTANCE = new WsConnectCheckManager();
      // The main looper runs CheckTask on the main thread.
      handler = new Handler(Looper.getMainLooper());
      checkTask = CheckTask.INSTANCE;
   }

   public final void onConnectionStateChanged(ConnectEvent event) {
      if(!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33832).isSupported) {
         if(event != null) {
            if(WsConnectStateCheckSettings.isEnable()) {
               if(!WsConnectStateCheckSettings.isOnlyForeground() || !AppMonitor.INSTANCE.isAppBackground()) {
                  state = event.connectionState;
                  ConnectionState current = state;
                  if(current == ConnectionState.CONNECTING) {
                     // Schedule a check in case the connection gets stuck while connecting.
                     if(retryCount < WsConnectStateCheckSettings.getMaxRetryTimes()) {
                        // Removing before posting keeps at most one pending check, so each new
                        // CONNECTING pushes the deadline back instead of stacking tasks.
                        handler.removeCallbacks(checkTask);
                        handler.postDelayed(checkTask, WsConnectStateCheckSettings.getCheckDuration());
                        ImLog.logDebug("WsConnectionLog|WsConnectCheckManager", "post check task with retryCount: " + retryCount);
                     }
                  } else if(current == ConnectionState.CONNECTED || state == ConnectionState.CONNECT_FAILED) {
                     handler.removeCallbacks(checkTask);
                     retryCount = 0;
                  }
               }
            }
         }
      }

   }

   /**
    * Reconnects when the connection is still connecting after the check delay.
    */
   @Metadata
   public static final class CheckTask implements Runnable {
      public static ChangeQuickRedirect changeQuickRedirect;
      public static final CheckTask INSTANCE = new CheckTask();

      @Override
      public final void run() {
         if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33831).isSupported) {
            // Re-checked at run time because the state may have moved on during the delay.
            if(state == ConnectionState.CONNECTING) {
               retryCount = retryCount + 1;
               // The stuck attempt is closed before the new connect is started.
               WebSocketManager.getInstance().closeMessageWs();
               WebSocketManager.getInstance().connectMessageWs("ConnectCheckRetry");
               ImLog.logDebug("WsConnectionLog|WsConnectCheckManager", "retry connectMessageWS with retryCount: " + retryCount);
            }
         }

      }
   }
}
