/*
 * Adapts a websocket channel SDK to the app's own websocket events, listeners and per-method
 * handlers. init starts the SDK with the shared receive listener and registers the bridge on the
 * event bus; openChannelAsync then builds a ChannelInfo on a background thread and registers a
 * channel, replacing any earlier one. Each incoming message is remapped, logged, reported, parsed
 * into a ReceivedMsgEvent for eventListener and the bus, and passed to the handler registered for
 * its service/method pair. Connection events update channelState, which isConnected reads unless a
 * setting routes that check to WsConnectManager, and SendMsgEvents from the bus are rebuilt as
 * channel messages and sent.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import bolts.Task;

import com.bytedance.common.wschannel.ChannelInfo;
import com.bytedance.common.wschannel.WsChannel;
import com.bytedance.common.wschannel.WsChannelSdk;
import com.bytedance.common.wschannel.WsChannelSdk2;
import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.SocketState;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.AppLogIds;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.saas.CommonUtil;
import com.ss.android.ugc.aweme.im.service.SaasInfo;
import com.ss.android.ugc.aweme.im.service.SaasInfoProvider;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.api.helper.WSHelper;
import com.ss.android.ugc.aweme.notice.api.ws.WsDataLogger;
import com.ss.android.ugc.aweme.notice.api.ws.WsMessageFormatter;
import com.ss.android.ugc.aweme.notice.api.ws.WsReceiveListener;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ConnectStateListener;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ResponseHandler;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsConnectState;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;
import com.ss.android.ugc.aweme.notice.ws.config.IgnoreOfflineExperiment;
import com.ss.android.ugc.aweme.notice.ws.config.PingIntervalConfigs;
import com.ss.android.ugc.aweme.notice.ws.config.WsConnectProtocol;
import com.ss.android.ugc.aweme.notice.ws.config.WsMainProcessConnectSettings;
import com.ss.android.ugc.aweme.notice.ws.config.WsOfflineDetectSettings;
import com.ss.android.ugc.aweme.notice.ws.message.WsMessageDispatcher;
import com.ss.android.ugc.aweme.notice.ws.setting.WsAppLogSettings;
import com.ss.android.ugc.aweme.notice.ws.stats.NetworkEnv;
import com.ss.android.ugc.aweme.thread.ThreadPools;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.ws.WebSocketManager;
import com.ss.android.websocket.ws.WebSocketStatus;
import com.ss.android.websocket.ws.input.SendMsg;
import com.ss.android.websocket.ws.input.SendMsgEvent;
import com.ss.android.websocket.ws.output.ClosedEvent;
import com.ss.android.websocket.ws.output.ConnectFailedEvent;
import com.ss.android.websocket.ws.output.ConnectedEvent;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;
import com.ss.android.websocket.ws.output.StateChangedEvent;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 封装WsChannelSdk
 */
@Metadata
public final class WsChannelBridge implements SaasInfoProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @Nullable
    public static WsChannelBridge instance;

    @NotNull
    public final WsMessageDispatcher msgAdapter = new WsMessageDispatcher();

    @NotNull
    public String connectionUrl = "";

    @NotNull
    public final OnMessageReceiveListener listener = new OnMessageReceiveListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceiveMsg(@Nullable WsChannelMsg msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33782).isSupported) {
                return;
            }
            // The remap runs first and changes msg in place, so the event, its headers and the
            // handler lookup all see the mapped service id.
            WsChannelBridge.this.applyMsgSaasInfo(msg);
            // Timestamp taken before logging, reporting and parsing, so the handler's data holder
            // carries the moment of receipt and not the end of processing.
            final long receiveNanos = WsChannelBridge.this.elapsedNanos();
            WsDataLogger.INSTANCE.logLazy(new ReceiveMsgLog(msg));
            if (msg != null) {
                // Reporting goes to a background task so building the JSON never delays delivery.
                Task.callInBackground(new ReportRecvTask(msg));
            }
            if (msg != null) {
                Object msgBody = WsChannelBridge.this.msgAdapter.parse(new WsChannelMsgRequest(msg));
                com.ss.android.websocket.ws.output.ReceivedMsgEvent event = new com.ss.android.websocket.ws.output.ReceivedMsgEvent(
                    WsChannelBridge.this.connectionUrl, msg.getPayload(), msgBody);
                event.method = msg.method;
                event.setService(msg.service);
                event.headers = WsChannelBridge.this.convertHeaders(msg);

                // The listener is called synchronously on the SDK's callback thread, while
                // postEventAsync delivers the same event later on the UI thread, where
                // onReceivedWs picks it up.
                WsReceiveListener wsReceiveListener = WsChannelBridge.this.eventListener;
                if (wsReceiveListener != null) {
                    wsReceiveListener.onReceivedMsg(event);
                }

                WsChannelBridge.this.postEventAsync(event);
            }

            if (msg != null) {
                // The third value is always 0L for received data.
                final WsDataHolder dataHolder = new WsDataHolder(msg, receiveNanos, 0L);
                int serviceId = msg.service;
                int methodId = msg.method;
                // Handlers are keyed by the (service, method) pair after remapping; a message
                // whose pair has no handler skips this step.
                final ResponseHandler handler = WsChannelBridge.this.responseHandlers.get(new PsmIdentifier(serviceId, methodId));
                if (handler != null) {
                    handler.handle(dataHolder);
                }
            }
        }

        @Override
        public void onReceiveConnectEvent(@Nullable ConnectEvent connectEvent, @Nullable JSONObject jSONObject) {
            if (PatchProxy.proxy(new Object[]{connectEvent, jSONObject}, this, changeQuickRedirect, false, 33781).isSupported) {
                return;
            }
            // Both the event and its JSON are required; if either is null nothing is updated and
            // no listener hears about it.
            if (connectEvent == null || jSONObject == null) {
                return;
            }
            // These managers are told about the event before this bridge updates its own state
            // fields.
            ConnectionReporter.INSTANCE.onConnectEvent(connectEvent, jSONObject);
            WsConnectCheckManager.INSTANCE.onConnectionStateChanged(connectEvent);
            WsConnectCloseManager.INSTANCE.onConnectionStateChanged(connectEvent);

            final SocketState stat = SocketState.fromJson(jSONObject);
            final String info = jSONObject.toString();

            // channelState is what isConnected compares with CONNECTED when the newer connection
            // setting is off.
            stateReceived = true;
            channelState = connectEvent.connectionState;
            // uptimeMillis does not count time spent in deep sleep.
            lastStateTime = SystemClock.uptimeMillis();

            ConnectionState connectionState = connectEvent.connectionState;
            if (connectionState != null) {
                // stays null for states that send no state change event
                WebSocketStatus.ConnectState state = null;
                switch (connectionState) {
                    case CONNECTED: {
                        // Only a CONNECTED event changes connectionUrl, so later CLOSING and
                        // received-message events carry the last connected URL.
                        connectionUrl = stat.connectionUrl;
                        state = WebSocketStatus.ConnectState.CONNECTED;

                        WsReceiveListener wsReceiveListener = WsChannelBridge.this.eventListener;
                        if (wsReceiveListener != null) {
                            ConnectedEvent connectedEvent = new ConnectedEvent(
                                stat.connectionUrl, info, stat.channelType);
                            // A successful connection reaches the listener through onSendResult
                            // with the URL, raw JSON and channel type.
                            wsReceiveListener.onSendResult(connectedEvent);
                        }
                        break;
                    }
                    case CONNECTING: {
                        state = WebSocketStatus.ConnectState.OPENING;
                        break;
                    }
                    case CONNECT_CLOSED: {
                        state = WebSocketStatus.ConnectState.CLOSED;

                        WsReceiveListener wsReceiveListener = WsChannelBridge.this.eventListener;
                        if (wsReceiveListener != null) {
                            ClosedEvent event = new ClosedEvent(
                                -1, stat.connectionUrl, info);
                            wsReceiveListener.onSocketEvent(event);
                        }
                        break;
                    }
                    // A failed connection leaves state null, so the listener receives only the
                    // failure event through onAckEvent and no StateChangedEvent.
                    case CONNECT_FAILED:

                        WsReceiveListener wsReceiveListener = WsChannelBridge.this.eventListener;
                        if (wsReceiveListener != null) {
                            ConnectFailedEvent evt = new ConnectFailedEvent(
                                stat.connectionUrl, stat.error, stat.channelType);
                            wsReceiveListener.onAckEvent(evt);
                        }
                        break;
                    default:
                        break;
                }

                // Mapping: CONNECTED gives CONNECTED, CONNECTING gives OPENING, CONNECT_CLOSED
                // gives CLOSED; any other state sends no StateChangedEvent.
                if (state != null) {
                    WsReceiveListener wsReceiveListener = WsChannelBridge.this.eventListener;
                    if (wsReceiveListener != null) {
                        wsReceiveListener.onErrorEvent(new StateChangedEvent(stat.connectionUrl, state));
                    }
                }
            }

            // Iterating over a copy means listeners added during a callback do not disturb this
            // loop, and it runs even when connectionState is null; each listener gets its own
            // WsConnectState.
            Iterator<ConnectStateListener> iterator = new ArrayList<ConnectStateListener>(WsChannelBridge.this.listeners).iterator();
            while (iterator.hasNext()) {
                iterator.next().onConnectState(new WsConnectState(connectEvent, jSONObject));
            }
        }
    };

    @NotNull
    public final List<ConnectStateListener> listeners = Collections.synchronizedList(new ArrayList<ConnectStateListener>());

    @Nullable
    public Context appContext;

    @Nullable
    public ConnectionState channelState;

    @NotNull
    public final ConcurrentHashMap<PsmIdentifier, ResponseHandler> responseHandlers = new ConcurrentHashMap<PsmIdentifier, ResponseHandler>();

    @Nullable
    public WsChannel wsChannel;

    /**
     * A single listener; setEventListener replaces the previous one rather than adding another.
     */
    public WsReceiveListener eventListener;
    public long lastStateTime;
    /**
     * Set to true at the end of init.
     */
    public boolean initialized;
    public boolean stateReceived;

    public WsChannelBridge() {
    }

    /**
     * Called only by createInstance; the marker argument is ignored.
     */
    public WsChannelBridge(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final synchronized WsChannelBridge getInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33778);
            if (result.isSupported) {
                return (WsChannelBridge) result.result;
            }
            WsChannelBridge ins = createInstance();
            if (ins == null) {
                Intrinsics.throwNpe();
            }
            return ins;
        }

        private final WsChannelBridge createInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33777);
            if (result.isSupported) {
                return (WsChannelBridge) result.result;
            }
            if (WsChannelBridge.instance == null) {
                WsChannelBridge.instance = new WsChannelBridge(null);
            }
            return WsChannelBridge.instance;
        }
    }

    @Metadata
    static final class SendStartLog extends Lambda<String> implements Function0<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SendMsgEvent $event;

        SendStartLog(SendMsgEvent event) {
            super(0);
            this.$event = event;
        }

        @Override
        @NotNull
        public final String invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33783);
            if (result.isSupported) {
                return (String) result.result;
            }
            return Intrinsics.stringPlus("start send:",
                                         WsMessageFormatter.formatMsg(this.$event.msg));
        }
    }

    public final void releaseSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33793).isSupported) {
            return;
        }
        // Releases the SDK started in init; registered channels and bus registration are not
        // touched here.
        WsChannelSdk.release();
    }

    public final void init(@NotNull Application appContext) {
        if (PatchProxy.proxy(new Object[]{appContext}, this, changeQuickRedirect, false, 33792).isSupported) {
            return;
        }
        ImLog.logInfo("WsConnectionLog|WsChannelBridge", "init");
        // appContext is stored only after the SDK is initialised; an innerOpen that runs before
        // this finds it null, and the resulting NullPointerException is caught and logged there.
        WsChannelSdk.init(appContext, listener);
        this.appContext = appContext;
        synchronized (this) {
            // Registration on the bus is what lets onSendWs and onReceivedWs receive events.
            EventBusUtils.registerSafely(WsChannelBridge.this);
        }
        initialized = true;
    }

    private final int getNetworkEnvironment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33807);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Resolves the current network type from the application context and maps it to the
        // integer sent as "ne".
        return WebSocketManager.mapNetworkEnv(NetworkEnv.resolve(AppContextManager.INSTANCE.getApplicationContext()));
    }

    public final void openChannelAsync(@Nullable List<String> endpoints) {
        if (PatchProxy.proxy(new Object[]{endpoints}, this, changeQuickRedirect, false, 33813).isSupported) {
            return;
        }
        // Runs on the background executor so that building ChannelInfo and registering the channel
        // never block the caller.
        Task.call(new Callable<Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit call() {
                innerOpen();
                return Unit.INSTANCE;
            }

            public final void innerOpen() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33786).isSupported) {
                    return;
                }
                WsChannelBridge.this.innerOpen(endpoints);
            }
        }, ThreadPools.backgroundExecutor());
    }

    private final void innerOpen(List<String> endpoints) {
        if (PatchProxy.proxy(new Object[]{endpoints}, this, changeQuickRedirect, false, 33790).isSupported) {
            return;
        }
        ChannelInfo channelInfo = buildChannelInfo(endpoints);
        // With no usable token, the method logs and stops, leaving any existing channel untouched.
        if (channelInfo == null) {
            ImLog.logError("WsConnectionLog|WsChannelBridge", "innerOpen channelInfo null");
            return;
        }
        try {
            // The old channel is unregistered before the new one is made, so only one registered
            // channel feeds the shared listener at a time.
            if (wsChannel != null) {
                WsChannel wsChannel = this.wsChannel;
                if (wsChannel == null) {
                    Intrinsics.throwNpe();
                }
                wsChannel.unregister();
            }

            Context context = appContext;
            if (context == null) {
                Intrinsics.throwNpe();
            }
            // Requires init to have run first; the new channel reuses the same receive listener.
            wsChannel = WsChannelSdk2.registerChannel(context, channelInfo, listener);
            ImLog.logInfo("WsConnectionLog|WsChannelBridge",
                          "innerOpen: login=" + AccountServices.getUserService().isLogin() + " uid=" + AccountServices.getUserService().getCurUserId());
            ImLog.logInfo("WsConnectionLog|WsChannelBridge", "registerChannel: " + channelInfo);
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
        } catch (Throwable e) {
            AppLogger.logException(e);
        }
    }

    public final void setEventListener(WsReceiveListener eventListener) {
        if (PatchProxy.proxy(new Object[]{eventListener}, this, changeQuickRedirect, false, 33803).isSupported) {
            return;
        }
        this.eventListener = eventListener;
    }

    public final void addListener(ConnectStateListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 33801).isSupported) {
            return;
        }
        this.listeners.add(listener);
    }

    public final void registerHandler(PsmIdentifier id, ResponseHandler handler) {
        if (PatchProxy.proxy(new Object[]{id, handler}, this, changeQuickRedirect, false, 33804).isSupported) {
            return;
        }
        // put overwrites any handler already stored for this id.
        responseHandlers.put(id, handler);
    }

    public final void unregisterHandler(PsmIdentifier id, ResponseHandler handler) {
        if (PatchProxy.proxy(new Object[]{id, handler}, this, changeQuickRedirect, false, 33812).isSupported) {
            return;
        }
        // Removes whatever handler is stored under id; the handler argument is not compared.
        responseHandlers.remove(id);
    }

    private final long elapsedNanos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33791);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // elapsedRealtimeNanos is monotonic and counts deep sleep, so receive times from different
        // messages can be compared directly.
        long nano = SystemClock.elapsedRealtimeNanos();
        return nano;
    }

    private final boolean isNewChannelEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33809);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return WsMainProcessConnectSettings.isEnable();
    }

    public final boolean isConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33799);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The setting decides the source: WsConnectManager's view, or the last state seen in
        // onReceiveConnectEvent.
        if (isNewChannelEnabled()) {
            return WsConnectManager.INSTANCE.isConnected();
        } else {
            return channelState == ConnectionState.CONNECTED;
        }
    }

    /**
     * Replaces the SaaS service id of an incoming message with the mapped one.
     */
    private final void applyMsgSaasInfo(WsChannelMsg msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33797).isSupported) {
            return;
        }
        // For example, with serviceId 10 and mappedServiceId 20, a message on service 10 becomes
        // service 20, while messages on any other service keep their id.
        if (msg != null) {
            int serviceId = msg.service;
            SaasInfo i = getSaasInfo();
            if (i != null && serviceId == i.serviceId) {
                msg.service = getSaasInfo().mappedServiceId;
            }
        }
    }

    public final void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33800).isSupported) {
            return;
        }
        // The CLOSING state is reported right away; a CLOSED state reaches listeners only through
        // a later connect event.
        try {
            // The field is not cleared, so sends after close still go to the unregistered channel.
            WsChannel wsChannel = this.wsChannel;
            if (wsChannel != null) {
                wsChannel.unregister();
            }

            WsReceiveListener wsReceiveListener = this.eventListener;
            if (wsReceiveListener != null) {
                StateChangedEvent evt = new StateChangedEvent(
                    connectionUrl, WebSocketStatus.ConnectState.CLOSING);
                wsReceiveListener.onErrorEvent(evt);
            }
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
        }
    }

    @Subscribe
    public final void onSendWs(final SendMsgEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33806).isSupported) {
            return;
        }
        SendMsg data = event.msg;
        // An event without a message is ignored completely: no report, log or send.
        if (data != null) {
            WsChannelMsg.Builder builder = WsChannelMsg.Builder
                .create(1239108).setSeqId(event.msg.seqId)
                .setLogId(event.msg.logId)
                .setMethod(event.msg.method)
                .setService(event.msg.service).setPayload(event.msg.payload).setPayloadEncoding(event.msg.payloadEncoding)
                .setPayloadType(event.msg.payloadType);

            // Each header entry is copied onto the builder, in the map's iteration order.
            Map<String, String> map = event.msg.getHeaders();
            if (map != null) {
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    builder.addHeader(key, value);
                }
            }

            // The send is reported and logged before the channel is checked, so these still happen
            // when no channel exists.
            Task.callInBackground(new ReportSendTask(data));

            WsDataLogger.INSTANCE.logLazy(new SendStartLog(event));

            WsChannel wsChannel = this.wsChannel;
            // With no registered channel the message is dropped; when a channel exists, the result
            // comes back through a new SendResultListener.
            if (wsChannel != null) {
                wsChannel.sendMsg(builder.build(), new SendResultListener());
            }
        }
    }

    /**
     * The EventBus copy of a received message, on the main thread: notice and pass-through pushes
     * go to the host's WSHelper, which shows them in the app.
     */
    @Subscribe
    public final void onReceivedWs(final ReceivedMsgEvent event) {
        // Other body types are ignored; the helper comes from the service locator on each event.
        WSHelper helper = ServiceLocator.getInstance().getService(WSHelper.class);
        if (event.msgBody instanceof NoticePushMessage) {
            helper.handleNoticePushMessage(event);
        } else if (event.msgBody instanceof InnerPushMessage) {
            helper.handleInnerPushMessage(event);
        }
    }

    private final ChannelInfo buildChannelInfo(List<String> endpoints) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endpoints}, this, changeQuickRedirect, false, 33794);
        if (result.isSupported) {
            return (ChannelInfo) result.result;
        }
        // getSaasInfo falls back to a default instead of returning null, so the fields below can
        // be read directly.
        SaasInfo i = getSaasInfo();

        CharSequence token = i.accessToken;
        // An empty SaaS access token falls back to the notice session token; if that is also
        // missing or empty, no ChannelInfo is built and innerOpen stops.
        if (i.accessToken.length() == 0) {
            token = NoticeImServiceFacade.getImService().getSessionForNotice().ttToken;
            if (token == null || token.length() <= 0) {
                ImLog.logError("WsConnectionLog|WsChannelBridge",
                                        " getChannelInfo but accessToken is empty");
                return null;
            }
        }

        HashMap<String, String> map = new HashMap<>();

        NetUtil.a(map, false);

        // Any mac_address entry present in the collected parameters is removed before the map is
        // sent.
        map.remove("mac_address");

        map.put("ne", String.valueOf(getNetworkEnvironment()));

        // Ping and heartbeat intervals are sent as strings taken from the config.
        map.put("ping-interval", PingIntervalConfigs.getPingIntervalString());
        map.put("ttnet_heartbeat_interval", PingIntervalConfigs.getHeartbeatIntervalString());

        map.put("is_background", String.valueOf(WebSocketManager.isBackground()));

        // Either flag sets ttnet_ignore_offline to "1"; when both are off, the key is left out.
        if (IgnoreOfflineExperiment.instance.isIgnoreOfflineEnabled() || WsOfflineDetectSettings.isTtnetOfflineIgnore()) {
            map.put("ttnet_ignore_offline", "1");
        }

        map.put("ws_connect_protocol", String.valueOf(WsConnectProtocol.instance.getProtocol()));

        // This setting picks where the device and install ids come from: AppLogIds when it is on,
        // AppLog otherwise.
        final boolean useWsAppLog = WsAppLogSettings.instance.isEnabled();

        final int appId =
            (i != null) ? i.appId : (useWsAppLog ? AppContextManager.INSTANCE.getAppId()
                                                 : AppLog.getAppId());
        final String deviceId =
            useWsAppLog ? AppLogIds.getDeviceId()
                        : AppLog.getServerDeviceId();
        final String installId =
            useWsAppLog ? AppLogIds.getInstallId()
                        : AppLog.getInstallId();
        map.put("sid", useWsAppLog ? AccountServices.getUserService().getSessionKey()
                                   : AccountServices.getUserService().getSessionKey());

        // Outside Sicily the SaaS token goes in access_token, and an empty or null token becomes
        // the text "null"; inside Sicily an Authorization entry is sent instead.
        if (!CommonUtil.isSicily()) {
            CharSequence accessToken = i.accessToken;
            String s;
            if (i.accessToken == null || accessToken.length() == 0)
                s = "null";
            else
                s = i.accessToken;

            map.put("access_token", s);
        } else {
            map.put("Authorization", "Bearer-X-Tt-Token");
        }

        // The session token and Sdk-Version go into both the extra parameters and the connection
        // headers.
        map.put("X-Tt-Token", NoticeImServiceFacade.getImService().getSessionForNotice().ttToken);
        map.put("Sdk-Version", "2");
        map.put("aid", String.valueOf(appId));

        Map<String, String> context = new HashMap<>();
        context.put("X-Tt-Token", NoticeImServiceFacade.getImService().getSessionForNotice().ttToken);
        context.put("Sdk-Version", "2");

        // The endpoints list from openChannelAsync becomes the channel's URLs unchanged.
        return ChannelInfo.Builder.create(1239108)
            .setAppKey("YOUR_APP_KEY").setFPID(9)
            .setAid(appId).setUpdateVersionCode(ServiceLocator
                            .getInstance()
                            .getService(WSHelper.class).getAppVersionCode())
            .setDeviceId(deviceId).setInstallId(installId)
            .setUrls(endpoints).setExtra(map).setHeaders(context)
            .build();
    }

    public final SaasInfo getSaasInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33802);
        if (result.isSupported) {
            return (SaasInfo) result.result;
        }

        // Uses the supplier installed on SaasInfoProvider when there is one; otherwise, or when it
        // returns null, a fixed default is built and an error is logged each time.
        Function0<SaasInfo> function0 = SaasInfoProvider.Companion.getSupplier();
        SaasInfo i = null;
        if (function0 != null) {
            i = function0.invoke();
        }

        if (i == null) {
            i = new SaasInfo("", 8261, 5, 20223);
            ImLog.logError("WsConnectionLog|WsChannelBridge", "SaasInfo is null");
        }

        return i;
    }

    /**
     * Copies each SDK header's key and value into the event's header type; a null message or null
     * header list gives an empty list.
     */
    private final List<com.ss.android.websocket.ws.output.ReceivedMsgEvent.MsgHeader> convertHeaders(WsChannelMsg msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33796);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (msg != null) {
            List<WsChannelMsg.MsgHeader> headers = msg.headers;
            if (headers != null) {

                List<com.ss.android.websocket.ws.output.ReceivedMsgEvent.MsgHeader> result = new ArrayList<>();
                for (WsChannelMsg.MsgHeader h : headers) {
                    com.ss.android.websocket.ws.output.ReceivedMsgEvent.MsgHeader newOne = new com.ss.android.websocket.ws.output.ReceivedMsgEvent.MsgHeader();
                    newOne.key = h.key;
                    newOne.value = h.value;
                    result.add(newOne);
                }
                return result;
            }
        }

        return CollectionsKt.emptyList();
    }

    private final void postEventAsync(final Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33811).isSupported) {
            return;
        }
        // Posting through UI_THREAD_EXECUTOR makes bus subscribers such as onReceivedWs run on the
        // main thread.
        Task.call(new PostEventTask<Object>(obj), Task.UI_THREAD_EXECUTOR);
    }
}
