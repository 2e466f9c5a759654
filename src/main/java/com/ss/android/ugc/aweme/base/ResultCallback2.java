package com.ss.android.ugc.aweme.base;

/**
 * One-shot callback that receives a result.
 */
public interface ResultCallback2<T> {
    void run(T result);
}
