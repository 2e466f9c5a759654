package com.ss.android.ugc.aweme.im.sdk.chat.net;

/**
 * Base of the managers that run their tasks one by one on a worker thread. Once released, a
 * manager hands no more results to the callers that were waiting for them.
 */
public abstract class BaseQueueManager {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
