/*
 * Single entry point that asks RetryMessageCenter to schedule a retry beat; the call does nothing
 * when retry is disabled or the client is not logged in.
 */
package com.bytedance.im.core.internal;

/**
 * Description: RetryTrigger
 */
public final class RetryTrigger {
    public static final RetryTrigger INSTANCE = new RetryTrigger();

    public static final void triggerRetry() {
        RetryMessageCenter.scheduleRetry();
    }
}
