package com.ss.android.ugc.sicily.websocket.impl;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.websocket.api.IWebSocket;
import com.ss.android.ugc.sicily.websocket.api.WsMessageKey;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IWebSocket over an OkHttp web socket to the first frontier url of the dispatch config, with the
 * app's common params (device id among them) in the query. Nothing is sent on the connection;
 * each pushed frame is a JSON object {"cmd": int, "sub_cmd": int, "payload": string}, handed to
 * the observers registered for that cmd and sub_cmd.
 */
public final class WebSocketImpl implements IWebSocket {
    public static final String TAG = "WebSocketImpl";

    public final OkHttpClient client = new OkHttpClient();
    public final Subject<JSONObject> messages = PublishSubject.<JSONObject>create().toSerialized();
    public WebSocket webSocket;

    /**
     * Called again on each device id change, so the new connection carries the current id.
     */
    @Override
    public synchronized void initWebSocket() {
        String url = getWsUrl();
        if (url == null) {
            ALog.e(TAG, "no frontier url in the dispatch config");
            return;
        }
        if (this.webSocket != null) {
            this.webSocket.close(1000, "reconnect");
        }
        Request request = new Request.Builder().url(ApplogDelegate.INSTANCE.addCommonParams(url, false)).build();
        this.webSocket = this.client.newWebSocket(request, new FrameListener());
    }

    @Override
    public <T> Observable<T> registerWsMsg(final WsMessageKey<T> key, final Function1<String, T> mapper) {
        return this.messages
                .filter(frame -> frame.optInt("cmd") == key.getCmd() && frame.optInt("sub_cmd") == key.getSubCmd())
                .map(frame -> mapper.invoke(frame.optString("payload")));
    }

    public static String getWsUrl() {
        try {
            JSONObject data = new JSONObject(NetDispatchConfig.getDispatchConfigJson()).getJSONObject("data");
            return data.getJSONArray("frontier_urls").getString(0);
        } catch (JSONException e) {
            return null;
        }
    }

    public final class FrameListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ALog.i(TAG, "connected " + response.code());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                messages.onNext(new JSONObject(text));
            } catch (JSONException e) {
                ALog.e(TAG, "bad frame", e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            ALog.i(TAG, "closed " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            ALog.e(TAG, "connection failed", t);
        }
    }

    /**
     * A registered service wins; otherwise one shared WebSocketImpl is created.
     */
    public static IWebSocket createIWebSocketbyMonsterPlugin(boolean checkPlugin) {
        Object service = ServiceLookup.getService(IWebSocket.class, checkPlugin);
        if (service != null) {
            return (IWebSocket) service;
        }
        if (ServiceLookup.webSocketService == null) {
            synchronized (IWebSocket.class) {
                if (ServiceLookup.webSocketService == null) {
                    ServiceLookup.webSocketService = new WebSocketImpl();
                }
            }
        }
        return (WebSocketImpl) ServiceLookup.webSocketService;
    }
}
