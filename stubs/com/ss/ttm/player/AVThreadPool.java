// Stand-in for the engine SDK's native player (com.ss.ttm.player): the thread pool its player
// threads run on. The stand-in keeps the pool the app gives it.
package com.ss.ttm.player;

import java.util.concurrent.ExecutorService;

public class AVThreadPool {
    private static volatile ExecutorService executorInstance;

    public static void setExecutorInstance(ExecutorService executor) {
        executorInstance = executor;
    }

    public static ExecutorService getExecutorInstance() {
        return executorInstance;
    }
}
