package com.bytedance.sdk.passport;

import android.content.Context;

import com.ss.android.HttpResponse;
import com.ss.android.KeyValuePair;

import java.util.List;
import java.util.Map;

/**
 * Abstracts the HTTP layer for passport calls: plain, parameterised and signed requests, each
 * returning an HttpResponse. It also maps a thrown error to an integer error code for a given
 * context.
 */
public interface RequestExecutor {
    HttpResponse request(int method, String urlStr, List<KeyValuePair> headers);

    HttpResponse requestWithParams(int method, String urlStr, Map<String, String> requestParams,
                              List<KeyValuePair> headers);

    HttpResponse requestWithSignature(int method, String path, Map<String, String> params,
                                 String signStr, String signKey, List<KeyValuePair> headers);


    int resolveErrorCode(Context context, Throwable t);
}
