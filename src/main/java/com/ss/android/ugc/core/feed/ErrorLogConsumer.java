/*
 * Shared, stateless error consumer for RxJava subscriptions such as FollowFeedFragment's
 * follow-state stream; accept casts the incoming value to Throwable and hands it to logError.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o1) {
        logError((Throwable) o1);
    }

    public final void logError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 42050);
    }
}
