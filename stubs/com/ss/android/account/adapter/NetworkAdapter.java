// Stand-in for the maker's account (passport) SDK: its transport to the passport server. No
// passport server is reachable here, so every request answers as unavailable (code -1, no body).
package com.ss.android.account.adapter;

import android.content.Context;

import com.bytedance.sdk.passport.RequestExecutor;
import com.ss.android.HttpResponse;
import com.ss.android.KeyValuePair;

import java.util.List;
import java.util.Map;

public class NetworkAdapter implements RequestExecutor {
    public static final int UNAVAILABLE = -1;

    @Override
    public HttpResponse request(int method, String urlStr, List<KeyValuePair> headers) {
        return new HttpResponse(UNAVAILABLE, null);
    }

    @Override
    public HttpResponse requestWithParams(int method, String urlStr, Map<String, String> requestParams, List<KeyValuePair> headers) {
        return new HttpResponse(UNAVAILABLE, null);
    }

    @Override
    public HttpResponse requestWithSignature(int method, String path, Map<String, String> params, String signStr, String signKey, List<KeyValuePair> headers) {
        return new HttpResponse(UNAVAILABLE, null);
    }

    @Override
    public int resolveErrorCode(Context context, Throwable t) {
        return UNAVAILABLE;
    }
}
