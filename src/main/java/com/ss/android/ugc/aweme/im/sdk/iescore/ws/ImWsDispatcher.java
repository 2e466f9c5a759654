/*
 * Bridges the app's websocket channel service and the IM core. One shared instance receives
 * channel data and connection events from the service and passes them to every registered
 * WsChannelObserver; it also sends IM requests out through the same channel. Loading the class
 * registers the instance for two target data identifiers and for connection state changes, so
 * nothing arrives before the class is initialized. Incoming data flows from handle to
 * dispatchMessage to each observer's onMessage. Connection events flow from onConnectState to
 * handleConnectEvent to onStateChanged, and the last state is kept for isConnected. Outgoing
 * messages are copied into a SendMsg and posted from a background task.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import bolts.Task;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.WsMessageInfo;
import com.bytedance.ies.im.core.api.bridge.ImChannelListener;
import com.bytedance.ies.im.core.api.ws.WsChannelObserver;
import com.bytedance.ies.im.core.api.ws.WsStateInfo;
import com.ss.android.ugc.aweme.im.service.qos.QosManager;
import com.ss.android.ugc.aweme.init.InitHelper;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ConnectStateListener;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ResponseHandler;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsConnectState;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;
import com.ss.android.websocket.ws.input.SendMsg;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class ImWsDispatcher implements ImChannelListener, ResponseHandler, ConnectStateListener {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Last reported state, replaced on each connect event; while it is null, isConnected returns
    * false.
    */
   public static WsStateInfo connectionState;
   public static final ImWsDispatcher instance = new ImWsDispatcher();
   /**
    * Observer set, built on first use by ListenerSetSupplier. The CopyOnWriteArraySet ignores
    * duplicate observers and lets loops iterate while observers are added from other threads.
    */
   public static final Lazy listeners = LazyKt.lazy(ListenerSetSupplier.INSTANCE);

   static {
      WsServiceHolder.instance.getWsChannelBridgeService()
            .registerDataReceiveListenerForTargetData(new PsmIdentifier(1015, 1), instance);
      WsServiceHolder.instance.getWsChannelBridgeService().registerDataReceiveListenerForTargetData(new PsmIdentifier(5, 1), instance);
      WsServiceHolder.instance.getWsChannelBridgeService().registerConnectStateListener(instance);
   }

   private final String getLastConnectedUrl() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21109);
      if (result.isSupported) {
         return (String) result.result;
      }
      return WsServiceHolder.instance.getWsChannelBridgeService().getLastConnectedUrl();
   }

   @Override
   public boolean isConnected() {
      boolean connected = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21118);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      WsStateInfo state = ImWsDispatcher.connectionState;
      if (state != null && state.state == ConnectionState.CONNECTED) {
         connected = true;
      }
      return connected;
   }

   @Override
   public void addObserver(WsChannelObserver observer) {
      if (PatchProxy.proxy(new Object[]{observer}, this, quickRedirect, false, 21115).isSupported) {
         return;
      }
      // Adding the same observer twice keeps one entry, so it is notified once.
      getListeners().add(observer);
   }

   @Override
   public void onConnectState(WsConnectState state) {
      if (PatchProxy.proxy(new Object[]{state}, this, quickRedirect, false, 21112).isSupported) {
         return;
      }
      handleConnectEvent(state.connectEvent, state.connectJson);
   }

   @Override
   public void sendMessage(WsChannelMsg msg) {
      if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 21114).isSupported) {
         return;
      }
      // The URL of the last connection is read on the calling thread and handed to the task with
      // the request.
      String url = getLastConnectedUrl();
      // Headers keep their original order; when two headers share a key, the later value wins.
      Map<String, String> headers = new LinkedHashMap<>();
      Iterable<WsChannelMsg.MsgHeader> msgHeaders = msg.headers;
      if (msgHeaders != null) {
         for (WsChannelMsg.MsgHeader header : msgHeaders) {
            headers.put(header.key, header.value);
         }
      }
      InitHelper.ensureInit();
      SendMsg request = new SendMsg();
      request.service = msg.service;
      request.method = msg.method;
      request.payload = msg.getPayload();
      request.payloadEncoding = msg.payloadEncoding;
      request.payloadType = msg.payloadType;
      request.getHeaders().putAll(headers);
      // The event is posted on the bolts background executor, so sendMessage returns before it is
      // posted.
      Task.call(new PostEventTask(url, request), Task.BACKGROUND_EXECUTOR);
   }

   @Override
   public void handle(WsDataHolder data) {
      if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 21119).isSupported) {
         return;
      }
      dispatchMessage(data.wsChannelMsg, data.receiveDataFromIpcTs, data.startDispatchTs);
   }

   public final void notifyEvent(String event) {
      if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 21117).isSupported) {
         return;
      }
      // Every observer's onError receives the same event string.
      Iterator<WsChannelObserver> iterator = getListeners().iterator();
      while (iterator.hasNext()) {
         iterator.next().onError(event);
      }
   }

   private final void handleConnectEvent(ConnectEvent event, JSONObject json) {
      if (PatchProxy.proxy(new Object[]{event, json}, this, quickRedirect, false, 21110).isSupported) {
         return;
      }
      // A null event is ignored and leaves the stored state unchanged.
      if (event != null) {
         ConnectionState state = event.connectionState;
         String url = getLastConnectedUrl();
         // The state is stored before the observers run, so an observer that calls isConnected
         // already sees the new state.
         ImWsDispatcher.connectionState = new WsStateInfo(state, url, null);
         for (WsChannelObserver observer : getListeners()) {
            observer.onStateChanged(ImWsDispatcher.connectionState);
         }
         // The QoS manager hears of the change after all observers.
         QosManager.instance.onWsStateChanged(event.connectionState);
      }
   }

   private final void dispatchMessage(WsChannelMsg msg, long receiveTimestamp, long handleTimestamp) {
      if (PatchProxy.proxy(new Object[]{msg, new Long(receiveTimestamp), new Long(handleTimestamp)}, this, quickRedirect, false, 21113).isSupported) {
         return;
      }
      // One WsMessageInfo is shared by every observer of this message.
      WsMessageInfo traceInfo = new WsMessageInfo(receiveTimestamp, handleTimestamp);
      Iterator<WsChannelObserver> iterator = getListeners().iterator();
      // The iterator walks a snapshot, so observers added during this loop first receive the next
      // message.
      while (iterator.hasNext()) {
         iterator.next().onMessage(msg, traceInfo);
      }
   }

   private final CopyOnWriteArraySet<WsChannelObserver> getListeners() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21116);
      // When the proxy gives no result, the lazy set is created on the first call and reused
      // afterwards.
      return (CopyOnWriteArraySet) (result.isSupported ? result.result : listeners.getValue());
   }
}
