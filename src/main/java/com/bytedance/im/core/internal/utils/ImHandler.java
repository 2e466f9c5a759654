package com.bytedance.im.core.internal.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler that passes each message to its callback on the looper it was made with. It is also
 * what a request queue reports to (see StateCallback).
 */
public class ImHandler extends Handler implements StateCallback {
    public interface Callback {
        void handleMsg(Message msg);
    }

    private final Callback callback;

    public ImHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }
}
