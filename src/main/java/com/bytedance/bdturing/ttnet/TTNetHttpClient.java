/*
 * Adapts the HttpClient interface to TTNet: each GET or POST first passes its header map through
 * TTNetHeaders.add with the stored context, then hands that same map to TTNetRequest.request.
 */
package com.bytedance.bdturing.ttnet;

import android.content.Context;

import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.net.HttpClient;

import java.util.Map;

public class TTNetHttpClient implements HttpClient {

    public Context context;

    public TTNetHttpClient(Context context) {
        this.context = context;
        // The enabled flag is read only once, at construction, so turning it on later never runs
        // init for this client.
        if (BdTuringConfig.getInstance().config.ttNetEnabled) {
            TTNetRequest.init();
        }
    }

    @Override
    public byte[] get(String url, Map<String, String> header) {
        TTNetHeaders.add(context, url, header);
        return TTNetRequest.request(url, null, null, header);
    }

    @Override
    public byte[] post(String url, Map<String, String> header, byte[] params) {
        TTNetHeaders.add(context, url, header);
        return TTNetRequest.request(url, null, null, params, header);
    }
}
