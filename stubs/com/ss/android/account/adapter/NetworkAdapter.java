// Stand-in for the maker's account (passport) SDK: its transport to the passport server, plain
// HTTP(S) through OkHttp: method 0 is a GET, any other a POST of the parameters as a form. A request
// that gets no answer answers as unavailable (code -1, no body).
package com.ss.android.account.adapter;

import android.content.Context;

import com.bytedance.sdk.passport.RequestExecutor;
import com.ss.android.HttpResponse;
import com.ss.android.KeyValuePair;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkAdapter implements RequestExecutor {
    public static final int UNAVAILABLE = -1;
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse request(int method, String urlStr, List<KeyValuePair> headers) {
        return requestWithParams(method, urlStr, null, headers);
    }

    @Override
    public HttpResponse requestWithParams(int method, String urlStr, Map<String, String> requestParams, List<KeyValuePair> headers) {
        Request.Builder builder = new Request.Builder().url(urlStr);
        if (headers != null) {
            for (KeyValuePair header : headers) {
                if (header.key != null && header.value != null) {
                    builder.addHeader(header.key, header.value);
                }
            }
        }
        if (method != 0) {
            FormBody.Builder form = new FormBody.Builder();
            if (requestParams != null) {
                for (Map.Entry<String, String> param : requestParams.entrySet()) {
                    if (param.getKey() != null && param.getValue() != null) {
                        form.add(param.getKey(), param.getValue());
                    }
                }
            }
            builder.post(form.build());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            return new HttpResponse(response.code(), response.body() != null ? response.body().string() : null);
        } catch (IOException | IllegalArgumentException e) {
            return new HttpResponse(UNAVAILABLE, null);
        }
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
