package com.ss.android.ugc.aweme.ws;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.websocket.impl.WebSocketImpl;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The message long connection: one OkHttp web socket to the frontier url of the dispatch config,
 * with the app's common params in the query.
 */
public final class WebSocketManager {
    public static final String TAG = "WebSocketManager";
    private static final WebSocketManager INSTANCE = new WebSocketManager();

    public final OkHttpClient client = new OkHttpClient();
    public WebSocket webSocket;
    /** The url of the last connection, null before the first. */
    public String url;
    public volatile boolean connected;

    private WebSocketManager() {
    }

    public static WebSocketManager get() {
        return INSTANCE;
    }

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    public static boolean isBackground() {
        return AppContextManager.isAppBackground();
    }

    /**
     * The "ne" code of a network type: 0 none, 1 mobile of unknown kind, 2 2G, 3 3G, 4 wifi,
     * 5 4G, 6 5G.
     */
    public static int mapNetworkEnv(NetworkUtils.NetworkType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case MOBILE:
                return 1;
            case MOBILE_2G:
                return 2;
            case MOBILE_3G:
                return 3;
            case WIFI:
                return 4;
            case MOBILE_4G:
                return 5;
            case MOBILE_5G:
                return 6;
            default:
                return 0;
        }
    }

    public String getRealWsUrl() {
        return url;
    }

    public boolean getConnectionState() {
        return connected;
    }

    public void connect(String from) {
        connectMessageWS(from);
    }

    public void connectMessageWs(String from) {
        connectMessageWS(from);
    }

    /**
     * Opens the connection, replacing one that is open; from names the caller in the log.
     */
    private synchronized void connectMessageWS(String from) {
        String wsUrl = WebSocketImpl.getWsUrl();
        if (wsUrl == null) {
            ALog.e(TAG, "no frontier url in the dispatch config, from " + from);
            return;
        }
        close();
        url = ApplogDelegate.INSTANCE.addCommonParams(wsUrl, false);
        ALog.i(TAG, "connect from " + from);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new StateListener());
    }

    public void closeMessageWs() {
        close();
    }

    public synchronized void close() {
        if (webSocket != null) {
            webSocket.close(1000, "close");
            webSocket = null;
        }
        connected = false;
    }

    public final class StateListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (WebSocketManager.this) {
                if (socket == webSocket) {
                    connected = true;
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (socket == webSocket) {
                connected = false;
            }
            ALog.i(TAG, "closed " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (socket == webSocket) {
                connected = false;
            }
            ALog.e(TAG, "connection failed", t);
        }
    }
}
