/*
 * Maps each tick index from an RxJava interval to a countdown value counted down from a fixed
 * start.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Function;

import kotlin.Metadata;

// Turns the elapsed tick count into the seconds left
@Metadata
public final class CountdownMapper<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The number the countdown starts from. PhoneLoginFragment passes the same number to take, so
     * the last value is 1.
     */
    public final long startSeconds;

    public CountdownMapper(long startSeconds) {
        this.startSeconds = startSeconds;
    }

    @Override
    public Object apply(Object remaining){
        return this.mapRemaining(((Number) remaining).longValue());
    }

    public final Long mapRemaining(long remaining) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(remaining)}, this, changeQuickRedirect, false, 45883);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // With startSeconds 60, ticks 0, 1, …, 59 become 60, 59, …, 1.
        return Long.valueOf(this.startSeconds - remaining);
    }
}
