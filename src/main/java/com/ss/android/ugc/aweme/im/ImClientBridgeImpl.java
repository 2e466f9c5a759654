package com.ss.android.ugc.aweme.im;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.bridge.ImChannelListener;
import com.bytedance.im.core.client.ImClientBridge;
import com.bytedance.im.core.client.UserProvider;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.type.PacketType;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestException;
import com.bytedance.im.core.internal.request.http.HttpCallback;
import com.bytedance.im.core.internal.request.http.HttpRequest;
import com.bytedance.im.core.internal.request.http.HttpResponse;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.search.FtsDelegate;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.saas.compatible.account.UserManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * What the host lends the IM core's client: the IM SaaS account (uid 0 and an empty token while
 * signed out), the device, the app's common params as request headers, and the core's host
 * dependencies for the ws channel, the IM HTTP API and full-text search.
 */
public final class ImClientBridgeImpl implements ImClientBridge, UserProvider {
    public static final ImClientBridgeImpl instance = new ImClientBridgeImpl();

    private ImClientBridgeImpl() {
    }

    @Override
    public long getUserId() {
        String uid = UserManager.Companion.inst().getCurUserId();
        return uid == null || uid.isEmpty() ? 0L : Long.parseLong(uid);
    }

    @Override
    public String getToken() {
        return ImSaasHelper.getXTtToken();
    }

    @Override
    public String getDeviceId() {
        return ImDependencies.INSTANCE.getRuntimeDepend().getDeviceId();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        NetUtil.a(headers, true);
        return headers;
    }

    @Override
    public void recordType(PacketType type) {
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("ImClientBridge", "packet failed: " + type);
    }

    @Override
    public FtsDelegate getFtsDelegate() {
        return ImDependencies.INSTANCE.getSearchBridge();
    }

    @Override
    public boolean isWsAvailable() {
        return ImDependencies.INSTANCE.getWsDepend().isConnected();
    }

    @Override
    public void recordCmd(ImPacket packet) {
        ImDependencies.INSTANCE.getLoggerDepend().logInfo("ImClientBridge", "send cmd: " + packet.getCmd());
    }

    /**
     * Goes out as a frame of the IM service (5, method 1), the one the IM's ws dispatcher takes its
     * answers from.
     */
    @Override
    public void sendWs(int cmd, long sequenceId, String encType, byte[] data) throws RequestException {
        ImChannelListener channel = ImDependencies.INSTANCE.getWsDepend();
        if (!channel.isConnected()) {
            throw new RequestException(-2004);
        }
        channel.sendMessage(WsChannelMsg.Builder.create(0).setSeqId(sequenceId).setService(5).setMethod(1)
                .setPayload(data).setPayloadEncoding(encType).setPayloadType("pb").build());
    }

    /**
     * Posts the Request (the core's protobuf body) through the host's IM HTTP API; its answer goes
     * back to the core encoded, as the server sent it.
     */
    @Override
    public void sendHttp(HttpRequest request, final HttpCallback callback) {
        Request body;
        try {
            body = request.request != null ? request.request : Request.ADAPTER.decode(request.data);
        } catch (IOException e) {
            callback.onFailure(e, null, null, 0);
            return;
        }
        com.bytedance.ies.im.core.api.network.HttpRequest<Request> httpRequest =
                com.bytedance.ies.im.core.api.network.HttpRequest.BUILDER.<Request>newBuilder()
                        .withUrl(request.url).withMethod(request.path).withTag(request.tag).withBody(body)
                        .addHeader("Content-Type", request.contentType).build();
        ImDependencies.INSTANCE.getNetworkDepend().sendRequest(httpRequest, new ResultCallback2<Response>() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(new HttpResponse("application/x-protobuf", Response.ADAPTER.encode(response)),
                        response.log_id, null, 200);
            }

            @Override
            public void onFailure(ImError error) {
                callback.onFailure(new IOException(error.message), error.logId, null, error.code);
            }
        });
    }
}
