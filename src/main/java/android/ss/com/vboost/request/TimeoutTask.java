package android.ss.com.vboost.request;

import android.ss.com.vboost.provider.CapabilityManager;

import java.util.concurrent.ScheduledFuture;

/**
 * Fires when a request's time runs out: releases its boost and frees its type for the next one.
 */
public class TimeoutTask implements Runnable {
    public final Request2 request;
    public ScheduledFuture<?> future;

    public TimeoutTask(Request2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.restore = true;
        CapabilityManager.getInstance().release(request);
        RequestManager.getInstance().completeTimeout(request, true);
    }
}
