/*
 * Reconnects the message socket when it stays closed. Events pass a settings gate: the retry must
 * be enabled and, if set to foreground-only, the app must not be in the background. An event that
 * passes stores its state, and CONNECT_CLOSED reposts CloseTask on the main-thread handler after
 * the check duration. When the task runs and the latest stored state is still CONNECT_CLOSED, it
 * calls connectMessageWs. There is no retry limit: each new close schedules another attempt.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.AppMonitor;
import com.ss.android.ugc.aweme.notice.ws.config.WsConnectStateCloseRetrySettings;
import com.ss.android.ugc.aweme.ws.WebSocketManager;

import kotlin.Metadata;

@Metadata
public final class WsConnectCloseManager {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static ConnectionState state;
   public static final WsConnectCloseManager INSTANCE;
   public static final Handler handler;
   public static final Runnable closeTask;

   static {
      INSTANCE = new WsConnectCloseManager();
      handler = new Handler(Looper.getMainLooper());
      closeTask = CloseTask.INSTANCE;
   }

   public final void onConnectionStateChanged(ConnectEvent event) {
      if(!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33834).isSupported) {
         if(event != null) {
            if(WsConnectStateCloseRetrySettings.isEnable()) {
               if(!WsConnectStateCloseRetrySettings.isOnlyForeground() || !AppMonitor.INSTANCE.isAppBackground()) {
                  state = event.connectionState;
                  // Other states do not cancel the task; it still runs, but its state check makes
                  // it do nothing.
                  if(state == ConnectionState.CONNECT_CLOSED) {
                     // Removing first leaves only the timer of the latest close pending.
                     handler.removeCallbacks(closeTask);
                     handler.postDelayed(closeTask, WsConnectStateCloseRetrySettings.getCheckDuration());
                  }
               }
            }
         }
      }

   }

   /**
    * Reconnects when the connection is still closed after the retry delay.
    */
   @Metadata
   public static final class CloseTask implements Runnable {
      public static ChangeQuickRedirect changeQuickRedirect;
      public static final CloseTask INSTANCE = new CloseTask();

      @Override
      public final void run() {
         if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33833).isSupported) {
            if(state == ConnectionState.CONNECT_CLOSED) {
               WebSocketManager.getInstance().connectMessageWs("ConnectCloseRetry");
            }
         }

      }
   }
}
