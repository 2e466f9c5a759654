/*
 * Holds an executor that OkHttpClientManager.getClient adopts for its dispatcher when it is
 * non-null.
 */
package com.ss.android.ugc.aweme.net;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    public static ExecutorService executor;

    public static ExecutorService getExecutor() {
        return executor;
    }
}
