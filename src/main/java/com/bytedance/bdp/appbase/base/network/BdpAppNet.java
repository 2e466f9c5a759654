/*
 * Every request, sync or async, goes through newCall, which turns a BdpNetRequest into an OkHttp
 * call with query parameters, optional host common parameters, headers and a body. execute runs
 * the call on the calling thread, while request with a callback enqueues it and answers on an
 * OkHttp thread.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetCallback;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;
import com.bytedance.bdp.serviceapi.defaults.network.NetCallback;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.HostInfo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The mini-app base's own HTTP calls (settings, login, phone number), made over OkHttp. A request
 * that fails answers a BdpNetResponse with code 0, no body and the error.
 */
public final class BdpAppNet implements BdpNetworkService {
    public static final BdpAppNet INSTANCE = new BdpAppNet();

    /**
     * One client serves all calls, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private BdpAppNet() {
    }

    /**
     * Blocks the calling thread until the whole response body has been read.
     */
    public BdpNetResponse get(Context context, String url, Map<String, String> headers) {
        return execute(newCall(buildGet(url, headers)));
    }

    public void get(Context context, String url, Map<String, String> headers, final NetCallback callback) {
        request(context, buildGet(url, headers), callback);
    }

    @Override
    public void request(Context context, BdpNetRequest request, final BdpNetCallback callback) {
        newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread for transport failures such as no connection or a
                // timeout.
                callback.onResponse(new BdpNetResponse(0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP error statuses arrive here with their own code. The body is read whole into
                // memory, and the response is closed even if the callback throws.
                try {
                    callback.onResponse(new BdpNetResponse(response.code(), response.body().bytes(), null));
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public BdpNetResponse request(Context context, BdpNetRequest request) {
        return execute(newCall(request));
    }

    /** The socket opens on connect(); until then, and after close(), send() answers false. */
    @Override
    public BdpWsClient createWsClient(final BdpWsClient.Params params) {
        return new BdpWsClient() {
            private WebSocket socket;

            @Override
            public void connect() {
                // The listener overrides nothing, so incoming messages and socket failures are not
                // reported.
                socket = client.newWebSocket(new Request.Builder().url(params.url).build(), new WebSocketListener() {
                });
            }

            @Override
            public boolean send(String message) {
                // Also false when OkHttp refuses the message, for example after the socket has
                // closed.
                return socket != null && socket.send(message);
            }

            @Override
            public void close(int code, String reason) {
                if (socket != null) {
                    socket.close(code, reason);
                    socket = null;
                }
            }
        };
    }

    private BdpNetRequest buildGet(String url, Map<String, String> headers) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("GET");
        request.setUrl(url);
        if (headers != null) {
            // Copies the caller's headers into the request's own map.
            request.headers.putAll(headers);
        }
        return request;
    }

    private Call newCall(BdpNetRequest request) {
        // A URL that OkHttp cannot parse makes HttpUrl.get throw IllegalArgumentException, which
        // reaches the caller of get or request.
        HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
        if (request.getQueryParams() != null) {
            // addQueryParameter encodes each value and appends it, so a key already in the URL is
            // repeated, not replaced.
            for (Map.Entry<String, String> entry : request.getQueryParams().entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // The common parameters name the host app and the device, as the host's own requests do.
        if (request instanceof BdpRequest && ((BdpRequest) request).isAddCommonParams()) {
            BdpInfoService infoService = BdpManager.getInst().getService(BdpInfoService.class);
            HostInfo hostInfo = infoService != null ? infoService.getHostInfo() : null;
            // Without the info service or its host info, the request goes out without the common
            // parameters.
            if (hostInfo != null) {
                url.addQueryParameter("aid", hostInfo.getAid());
                url.addQueryParameter("device_id", hostInfo.getDeviceId());
                url.addQueryParameter("device_platform", hostInfo.getDevicePlatform());
                url.addQueryParameter("version_code", hostInfo.getVersionCode());
                url.addQueryParameter("channel", hostInfo.getChannel());
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        // header() replaces any earlier value for the same name, so each map key gives exactly one
        // header.
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        String method = request.getMethod() == null ? "GET" : request.getMethod();
        RequestBody body = null;
        if (request.getBody() != null) {
            // The media type is the headers' "Content-Type" value, or JSON when there is none.
            String contentType = request.headers.get("Content-Type");
            body = RequestBody.create(MediaType.parse(contentType != null ? contentType : "application/json"), request.getBody());
        }
        // OkHttp rejects GET or HEAD with a body and POST or PUT without one, throwing
        // IllegalArgumentException here.
        builder.method(method, body);
        return client.newCall(builder.build());
    }

    private BdpNetResponse execute(Call call) {
        // try-with-resources closes the response once its body has been read whole into memory.
        try (Response response = call.execute()) {
            return new BdpNetResponse(response.code(), response.body().bytes(), null);
        } catch (IOException e) {
            return new BdpNetResponse(0, null, e);
        }
    }
}
