/*
 * Holds the shared state that decides which process delivers WebSocket events to a single delegate
 * listener. The push-process listener records connectState, forwards everything, and on CONNECTED
 * unregisters the main-process fallback channel. The main-process listener forwards only while the
 * push process has not taken over. ConnectCheckRunnable and RegisterChannelCallable read this
 * state through the static accessors to decide whether to create that fallback channel. All state
 * lives in static fields, so every caller sees the same values.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.wschannel.ChannelConfig;
import com.bytedance.common.wschannel.MsgSendListener;
import com.bytedance.common.wschannel.WsChannel;
import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import org.json.JSONObject;

@kotlin.Metadata
public final class WsConnectManager {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Latest state from the push-process listener. It is null until that listener sees an event,
    * and null is what lets the main-process fallback start and forward connect events.
    */
   public static ConnectionState connectState;
   /**
    * Latest state seen by the main-process listener.
    */
   public static ConnectionState lastState;
   /**
    * Config for main-process registration; when it is null, RegisterChannelCallable registers
    * nothing.
    */
   public static ChannelConfig channelConfig;
   /**
    * Main-process channel returned by WsChannelSdk2.registerChannel. It is cleared when the push
    * process reports CONNECTED.
    */
   public static WsChannel wsChannel;
   /**
    * Receiver of every forwarded event and message. When it is null, events are dropped after
    * their state is recorded.
    */
   public static OnMessageReceiveListener delegateListener;
   public static final WsConnectManager INSTANCE = new WsConnectManager();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final Runnable connectCheckTask = ConnectCheckRunnable.INSTANCE;
   // Forwards main process events only while the push process has no connection.
   public static final OnMessageReceiveListener mainProcessListener = new OnMessageReceiveListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onReceiveConnectEvent(ConnectEvent event, JSONObject data) {
         if (PatchProxy.proxy(new Object[]{event, data}, this, changeQuickRedirect, false, 33835).isSupported) {
            return;
         }
         ImLog.logDebug("WsConnectionLog|WsConnectManager", "MainProcess onReceiveConnectEvent: " + event);
         // The state is recorded before the check below, so it is kept even when the event is not
         // forwarded.
         WsConnectManager.lastState = event != null ? event.connectionState : null;
         // Connect events pass only while the push side has never reported a state, a stricter
         // test than the one used for messages.
         if (WsConnectManager.getConnectState(WsConnectManager.INSTANCE) == null) {
            OnMessageReceiveListener listener = WsConnectManager.getDelegateListener(WsConnectManager.INSTANCE);
            if (listener != null) {
               listener.onReceiveConnectEvent(event, data);
            }
         }

      }

      @Override
      public void onReceiveMsg(WsChannelMsg msg) {
         if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33836).isSupported) {
            return;
         }
         ImLog.logDebug("WsConnectionLog|WsConnectManager", "MainProcess onReceiveMsg: " + msg);
         // Messages pass whenever the push side is not CONNECTED, which includes the null and
         // disconnected states.
         if (WsConnectManager.getConnectState(WsConnectManager.INSTANCE) != ConnectionState.CONNECTED) {
            OnMessageReceiveListener listener = WsConnectManager.getDelegateListener(WsConnectManager.INSTANCE);
            if (listener != null) {
               listener.onReceiveMsg(msg);
            }
         }

      }
   };
   // Once the push process connects, the main process channel is released.
   public static final OnMessageReceiveListener pushProcessListener = new OnMessageReceiveListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onReceiveConnectEvent(ConnectEvent event, JSONObject data) {
         if (PatchProxy.proxy(new Object[]{event, data}, this, changeQuickRedirect, false, 33838).isSupported) {
            return;
         }
         ImLog.logDebug("WsConnectionLog|WsConnectManager", "PushProcess onReceiveConnectEvent: " + event);
         // Every event overwrites connectState, and a null event sets it to null, which reopens
         // the main-process forwarding gate.
         WsConnectManager.connectState = event != null ? event.connectionState : null;
         OnMessageReceiveListener listener;
         // Once the push process is connected, a connected fallback channel is unregistered, and
         // the reference is cleared whether or not it was connected.
         if (WsConnectManager.getConnectState(WsConnectManager.INSTANCE) == ConnectionState.CONNECTED) {
            WsChannel channel = WsConnectManager.getWsChannel(WsConnectManager.INSTANCE);
            if (channel != null) {
               if (channel.isConnected()) {
                  channel.unregister();
               }

               WsConnectManager.setWsChannel(WsConnectManager.INSTANCE, (WsChannel)null);
            }
         }

         // Push-process connect events are forwarded unconditionally, after the fallback channel
         // has been handled.
         listener = WsConnectManager.getDelegateListener(WsConnectManager.INSTANCE);
         if (listener != null) {
            listener.onReceiveConnectEvent(event, data);
         }

      }

      @Override
      public void onReceiveMsg(WsChannelMsg msg) {
         if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33839).isSupported) {
            return;
         }
         ImLog.logDebug("WsConnectionLog|WsConnectManager", "PushProcess onReceiveMsg: " + msg);
         OnMessageReceiveListener listener = WsConnectManager.getDelegateListener(WsConnectManager.INSTANCE);
         if (listener != null) {
            listener.onReceiveMsg(msg);
         }

      }
   };
   /**
    * Only logs the send result.
    */
   public static final MsgSendListener msgSendListener = new MsgSendListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSendResult(WsChannelMsg msg, boolean success) {
         if (PatchProxy.proxy(new Object[]{msg, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33837).isSupported) {
            return;
         }
         ImLog.logDebug("WsConnectionLog|WsConnectManager", "MainProcess onSendResult: " + success);
      }
   };

   public static final ConnectionState getConnectState(WsConnectManager manager) {
      return connectState;
   }

   public static final ChannelConfig getChannelConfig(WsConnectManager manager) {
      return channelConfig;
   }

   public static final WsChannel getWsChannel(WsConnectManager manager) {
      return wsChannel;
   }

   public static final OnMessageReceiveListener getMainProcessListener(WsConnectManager manager) {
      return mainProcessListener;
   }

   public static final OnMessageReceiveListener getDelegateListener(WsConnectManager manager) {
      return delegateListener;
   }

   /**
    * Static entry point used by ConnectCheckRunnable; it delegates to the private instance check.
    */
   public static final boolean isChannelConnected(WsConnectManager manager) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{manager}, (Object)null, changeQuickRedirect, true, 33842);
      return result.isSupported ? (Boolean)result.result : manager.isChannelConnected();
   }

   public static final void setLastState(WsConnectManager manager, ConnectionState state) {
      lastState = state;
   }

   public static final void setWsChannel(WsConnectManager manager, WsChannel channel) {
      wsChannel = channel;
   }

   public static final void setConnectState(WsConnectManager manager, ConnectionState state) {
      connectState = state;
   }

   /**
    * True if the push process reports CONNECTED or the main-process channel is connected.
    */
   public final boolean isConnected() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33846);
      return result.isSupported ? (Boolean)result.result : connectState == ConnectionState.CONNECTED || this.isChannelConnected();
   }

   private final boolean isChannelConnected() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33843);
      if (result.isSupported) {
         return (Boolean)result.result;
      }
      WsChannel channel = wsChannel;
      // A missing channel counts as not connected.
      return channel != null ? channel.isConnected() : false;
   }
}
