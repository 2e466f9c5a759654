package com.bytedance.platform.godzilla;

import android.app.Application;

import com.bytedance.platform.godzilla.thread.ExceptionHandler;
import com.bytedance.platform.godzilla.thread.ThreadPoolConfigs;
import com.bytedance.platform.godzilla.thread.ThreadPools;

/**
 * Hands the builder's pool configs and exception handler to the platform thread pools. A null
 * config keeps the built-in pool defaults.
 */
public final class GodzillaInitializer {
    public static final GodzillaInitializer INSTANCE = new GodzillaInitializer();

    public void init(Application application, ThreadPoolConfigs configs, ExceptionHandler exceptionHandler) {
        ThreadPools.configs = configs;
        ThreadPools.uncaughtHandler = exceptionHandler;
    }
}
