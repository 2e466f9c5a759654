package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import android.content.Context;

/**
 * The process-wide Cronet HTTP client of the network library, created on first use with the
 * application context.
 */
public class SsCronetHttpClient {
    private static volatile SsCronetHttpClient instance;
    private final Context context;

    private SsCronetHttpClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SsCronetHttpClient inst(Context context) {
        if (instance == null) {
            synchronized (SsCronetHttpClient.class) {
                if (instance == null) {
                    instance = new SsCronetHttpClient(context);
                }
            }
        }
        return instance;
    }
}
