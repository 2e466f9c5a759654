package com.bytedance.ug.sdk.deeplink.interfaces;

/**
 * The host's executor for the SDK's background work.
 */
public interface IExecutor {
    void execute(Runnable runnable);
}
