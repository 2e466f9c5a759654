/*
 * Declares the network session the IM core drives: connecting and disconnecting, sending protocol
 * requests with a result callback, fetching the misc data, and taking a network listener.
 */
package com.bytedance.ies.im.core.api.bridge;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.ies.im.core.api.network.HttpRequest;
import com.bytedance.ies.im.core.api.network.NetworkListener;
import com.bytedance.ies.im.core.api.reboot.RebootMiscModel;

import imsaas.com.ss.android.ugc.stats.RequestStats;

import org.jetbrains.annotations.NotNull;

public interface ImSessionListener {

    /**
     * The response comes back through the callback rather than as a return value.
     */
    void sendRequest(@NotNull HttpRequest<Request> request, ResultCallback2<Response> observer);

    void connect();

    void disconnect();

    boolean isConnected();

    void fetchMisc(final boolean dataOnly, @NotNull ResultCallback2<RebootMiscModel> observer, RequestStats stats);

    void setNetworkListener(@NotNull NetworkListener listener);

    /**
     * Every helper here ignores its session argument: three have empty bodies, and isConnected
     * always returns false without asking the session.
     */
    final class ImSessionListenerKt {
        public static void setNetworkListener(@NotNull ImSessionListener sessionListener, @NotNull NetworkListener listener) {
        }

        public static boolean isConnected(@NotNull ImSessionListener sessionListener) {
            return false;
        }

        public static void disconnect(@NotNull ImSessionListener sessionListener) {
        }

        public static void connect(@NotNull ImSessionListener sessionListener) {
        }
    }
}
