package com.bytedance.im.core.stranger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread the pulls of strangers' and recent messages run on, one after another.
 */
public final class StrangerExecutor {
    private static final StrangerExecutor INSTANCE = new StrangerExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static StrangerExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
