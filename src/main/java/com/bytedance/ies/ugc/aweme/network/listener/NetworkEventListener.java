/*
 * Receives per-request network callbacks with a request id, elapsed time, HTTP method and URL. All
 * four callback methods have empty bodies, so an instance only keeps its context.
 */
package com.bytedance.ies.ugc.aweme.network.listener;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.ttnet.d.b_2;

/**
 * API网络请求的事件监听
 */
public class NetworkEventListener implements e_2.i {
    /**
     * Kept exactly as passed in; nothing here switches it to the application context.
     */
    public Context context;

    public NetworkEventListener(Context context) {
        com.bytedance.ttnet.d.b_2.b();
        this.context = context;
    }

    @Override
    public void a(long reqId, long timeCost, String method, String url, com.bytedance.frameworks.baselib.network.http.a_2 parsersFactory) {
    }

    @Override
    public void a(long reqId, long timeCost, String method, String url, com.bytedance.frameworks.baselib.network.http.a_2 parsersFactory, Throwable throwable) {
    }

    public void onNetworkSuccess(long reqId, long timeCost, String method, String url, b_2 response) {
    }

    public void onNetworkError(long reqId, long timeCost, String method, String url, com.bytedance.ttnet.d.b_2 response, Throwable throwable) {
    }
}
