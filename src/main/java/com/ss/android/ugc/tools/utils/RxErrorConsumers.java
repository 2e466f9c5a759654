package com.ss.android.ugc.tools.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumers for subscriptions whose failures only need to be seen: DEFAULT logs the error
 * and lets the stream end.
 */
public final class RxErrorConsumers {
    public static final Consumer<Throwable> DEFAULT = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.e("RxErrorConsumers", "stream failed", throwable);
        }
    };

    private RxErrorConsumers() {
    }
}
