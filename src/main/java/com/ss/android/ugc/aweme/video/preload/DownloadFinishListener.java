package com.ss.android.ugc.aweme.video.preload;

import com.ralvotix.proxyserver.ProxyTask;

/**
 * Told when a cache download ends, once with the proxy task and once with its key.
 */
public interface DownloadFinishListener {
    void onTaskFinished(ProxyTask task, int code, String message);

    void onFinished(String key, int code, String message);
}
