// Stands for a registered channel of the maker's WebSocket channel SDK (wschannel), here one
// OkHttp web socket to the first url of its ChannelInfo, the extra params in the query and the
// headers on the request. The channel server can't be had: frames are text JSON objects
// {"seq_id", "log_id", "service", "method", "payload_encoding", "payload_type",
// "payload" (base64), "headers": {name: value}} both ways.
package com.bytedance.common.wschannel;

import android.util.Base64;

import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WsChannel {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final ChannelInfo info;
    private final OnMessageReceiveListener listener;
    private volatile WebSocket webSocket;
    private volatile ConnectionState state = ConnectionState.CONNECTION_UNKNOWN;
    private String url;

    WsChannel(ChannelInfo info, OnMessageReceiveListener listener) {
        this.info = info;
        this.listener = listener;
    }

    /** Starts connecting; a channel without a usable url reports CONNECT_FAILED. */
    synchronized void connect() {
        HttpUrl base = info.urls.isEmpty() ? null : HttpUrl.parse(info.urls.get(0).replaceFirst("^ws", "http"));
        if (base == null) {
            report(ConnectionState.CONNECT_FAILED, "no usable url in " + info.urls);
            return;
        }
        HttpUrl.Builder urlBuilder = base.newBuilder();
        for (Map.Entry<String, String> entry : info.extra.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        url = urlBuilder.build().toString();
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : info.headers.entrySet()) {
            if (entry.getValue() != null) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        report(ConnectionState.CONNECTING, null);
        webSocket = CLIENT.newWebSocket(request.build(), new FrameListener());
    }

    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    /** Closes the connection; the channel is not used again. */
    public synchronized void unregister() {
        WebSocket socket = webSocket;
        webSocket = null;
        WsChannelSdk.channels.remove(this);
        if (socket != null) {
            socket.close(1000, "unregister");
            report(ConnectionState.CONNECT_CLOSED, null);
        }
    }

    public void sendMsg(WsChannelMsg msg, MsgSendListener sendListener) {
        WebSocket socket = webSocket;
        boolean sent = false;
        if (socket != null && isConnected()) {
            try {
                sent = socket.send(encode(msg).toString());
            } catch (JSONException e) {
                sent = false;
            }
        }
        if (sendListener != null) {
            sendListener.onSendResult(msg, sent);
        }
    }

    private void report(ConnectionState newState, String error) {
        state = newState;
        if (listener == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("channel_id", info.channelId);
            json.put("connection_state", newState.ordinal());
            json.put("url", url == null ? "" : url);
            json.put("error", error == null ? "" : error);
        } catch (JSONException ignored) {
        }
        listener.onReceiveConnectEvent(new ConnectEvent(newState), json);
    }

    private JSONObject encode(WsChannelMsg msg) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("seq_id", msg.seqId);
        json.put("log_id", msg.logId);
        json.put("service", msg.service);
        json.put("method", msg.method);
        json.put("payload_encoding", msg.payloadEncoding);
        json.put("payload_type", msg.payloadType);
        json.put("payload", msg.payload == null ? "" : Base64.encodeToString(msg.payload, Base64.NO_WRAP));
        json.put("headers", new JSONObject(msg.getHeaders()));
        return json;
    }

    private WsChannelMsg decode(JSONObject json) {
        WsChannelMsg.Builder builder = WsChannelMsg.Builder.create(info.channelId)
                .setSeqId(json.optLong("seq_id"))
                .setLogId(json.optLong("log_id"))
                .setService(json.optInt("service"))
                .setMethod(json.optInt("method"))
                .setPayloadEncoding(json.optString("payload_encoding"))
                .setPayloadType(json.optString("payload_type"))
                .setPayload(Base64.decode(json.optString("payload"), Base64.DEFAULT));
        JSONObject headers = json.optJSONObject("headers");
        if (headers != null) {
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.addHeader(key, headers.optString(key));
            }
        }
        return builder.build();
    }

    private final class FrameListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            if (socket == webSocket) {
                report(ConnectionState.CONNECTED, null);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket || listener == null) {
                return;
            }
            try {
                listener.onReceiveMsg(decode(new JSONObject(text)));
            } catch (JSONException | IllegalArgumentException e) {
                // A frame that is no message of this format is dropped.
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            onMessage(socket, bytes.utf8());
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (socket == webSocket) {
                report(ConnectionState.CONNECT_CLOSED, code + " " + reason);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (socket == webSocket) {
                report(ConnectionState.CONNECT_FAILED, String.valueOf(t));
            }
        }
    }
}
