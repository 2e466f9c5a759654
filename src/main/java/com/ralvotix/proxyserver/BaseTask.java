package com.ralvotix.proxyserver;

/**
 * A download of the proxy server that can be cancelled; it stops at its next read once it is.
 */
public abstract class BaseTask implements Runnable {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
