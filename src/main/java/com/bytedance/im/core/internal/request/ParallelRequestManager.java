/*
 * A manager variant that sends each request as soon as it is handed over and keeps it in the
 * request queue so that it can be retried. On timeout, it also cancels the request after the base
 * handling.
 */
package com.bytedance.im.core.internal.request;

public class ParallelRequestManager extends BaseRequestManager {

    @Override
    public String getLogTag() {
        return "ParallelRequestManager";
    }

    @Override
    public String getThreadName() {
        return "IM-REQUEST-QUEUE-P";
    }

    @Override
    public void handleTimeout(ImPacket req) {
        super.handleTimeout(req);
        cancelRequest(req);
    }

    @Override
    public void onItemRetry(ImPacket o) {
        // Resends only packets still in the queue, so a packet that was cancelled or timed out is
        // not sent again.
        if (requestQueue.contains(o)) {
            sendRequest(o);
        }
    }

    @Override
    public void onItemSend(ImPacket o) {
        // Prevents a duplicate queue entry when the same packet is sent again.
        if (!requestQueue.contains(o)) {
            requestQueue.add(o);
        }
        sendRequest(o);
    }

}
