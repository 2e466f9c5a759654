package com.bytedance.im.core.internal.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on a given looper that hands each message to its listener (a request queue, which
 * handles its send, retry, timeout and response messages one at a time on that looper).
 */
public class MessageHandler extends Handler {
    public interface Listener {
        void handleMessage(Message msg);
    }

    private final Listener listener;

    public MessageHandler(Looper looper, Listener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
