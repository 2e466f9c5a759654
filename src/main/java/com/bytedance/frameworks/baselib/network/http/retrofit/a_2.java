package com.bytedance.frameworks.baselib.network.http.retrofit;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.ttnet.TTNetInit;

/**
 * The retrofit client over the network kernel: each call goes to the client TTNetInit holds at the
 * time of the call.
 */
public final class a_2 implements Client {
    @Override
    public ClientCall newCall(Request request) {
        return TTNetInit.getClient().newCall(request);
    }
}
