/*
 * Keyed count fetch and save that report an Integer through Callback2, not a return value.
 */
package com.ss.android.ugc.sicily.publishapi;

public interface CountService {

    public interface Callback2<T> {
        void onResult(T t);
    }

    void fetchCount(String key, Callback2<Integer> callback);

    void saveCount(String key, Callback2<Integer> callback);
}
