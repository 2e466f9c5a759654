/*
 * Runs a one-shot check that brings up a main-process WebSocket channel as a fallback: when
 * WsConnectManager holds no push-process state and no main-process channel is connected,
 * RegisterChannelCallable is submitted to the background pool.
 */
package com.ss.android.ugc.aweme.notice.ws;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.thread.ThreadPools;

@kotlin.Metadata
public final class ConnectCheckRunnable implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ConnectCheckRunnable INSTANCE = new ConnectCheckRunnable();

   @Override
   public final void run() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33841).isSupported) {
         // Register a main process channel when the push process is not connected and no channel is up.
         if (WsConnectManager.getConnectState(WsConnectManager.INSTANCE) == null && !WsConnectManager.isChannelConnected(WsConnectManager.INSTANCE)) {
            // Registration is queued off the caller's thread, and this runnable does not wait for
            // it.
            Task.call(RegisterChannelCallable.INSTANCE, ThreadPools.backgroundExecutor());
         }

      }
   }
}
