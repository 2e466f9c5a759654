package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.framework.services.ServiceRegistry;

import java.util.concurrent.ExecutorService;

/**
 * The player engine service.
 */
public interface ISimPlayerService {
    static ISimPlayerService get() {
        return ServiceRegistry.getInstance().getService(ISimPlayerService.class);
    }

    boolean isEnabled();

    PlayerApi createPlayer();

    /** A new engine player; prefetch starts loading early, silent plays without sound. */
    PlayerApi createPlayer(boolean prefetch, boolean silent);

    /** Takes the engine's log lines. */
    interface LogCallback {
        void onLog(String msg);
    }

    void setLogCallback(LogCallback logCallback);

    void setExecutor(ExecutorService executorService);
}
