package com.ss.android.ugc.aweme.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A request for one kind of data. sendRequest checks the arguments with checkParams and, in a
 * subclass, starts the request; its outcome comes back on the main thread through handler (the
 * message's obj is the data, or the exception the request threw) to handleData or handleError,
 * and the host is told.
 */
public class BaseModel<T> {
    public T data;
    public ViewCallback host;
    /** Set by a subclass while its request runs; cleared when the outcome comes back. */
    public boolean isLoading;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    /**
     * Override to refuse a request whose arguments don't fit.
     */
    public boolean checkParams(Object... params) {
        return true;
    }

    /**
     * Returns false, sending nothing, when checkParams refuses the arguments.
     */
    public boolean sendRequest(Object... params) {
        return checkParams(params);
    }

    @SuppressWarnings("unchecked")
    public void handleMsg(Message msg) {
        isLoading = false;
        if (msg.obj instanceof Throwable) {
            handleError((Throwable) msg.obj);
        } else {
            handleData((T) msg.obj);
        }
    }

    /**
     * Stores the data; the host is told after the current message, so a subclass that calls
     * super first can still change the data before the host reads it.
     */
    public void handleData(T data) {
        this.data = data;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (host != null) {
                    host.handleSuccess();
                }
            }
        });
    }

    public void handleError(Throwable e) {
        if (host != null) {
            host.handleError(e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }
}
