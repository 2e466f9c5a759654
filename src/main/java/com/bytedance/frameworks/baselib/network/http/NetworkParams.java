package com.bytedance.frameworks.baselib.network.http;

/**
 * Process-wide network parameters: the hook told when a request starts (set in processes other
 * than the main one).
 */
public final class NetworkParams {
    private static volatile RequestStartHook subProcessHook;

    private NetworkParams() {
    }

    /**
     * Told before each request of this process goes out.
     */
    public interface RequestStartHook {
        void onRequestStart();
    }

    public static void setSubProcessHook(RequestStartHook hook) {
        subProcessHook = hook;
    }

    public static void onRequestStart() {
        RequestStartHook hook = subProcessHook;
        if (hook != null) {
            hook.onRequestStart();
        }
    }
}
