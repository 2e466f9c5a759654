package com.bytedance.ies.common;

/**
 * Stands for the shared app-log bridge of the maker's media SDKs: it keeps the callback that
 * events of one session are reported to.
 */
public class IESAppLogger {
    /**
     * Receives the events the SDKs report.
     */
    public interface Callback {
    }

    private static final IESAppLogger INSTANCE = new IESAppLogger();

    public String sessionId;
    public Callback callback;
    public boolean enabled;

    public static IESAppLogger sharedInstance() {
        return INSTANCE;
    }

    public synchronized void setAppLogCallback(String sessionId, Callback callback, boolean enabled) {
        this.sessionId = sessionId;
        this.callback = callback;
        this.enabled = enabled;
    }
}
