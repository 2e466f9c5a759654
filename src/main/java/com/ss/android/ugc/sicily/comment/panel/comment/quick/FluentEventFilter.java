/*
 * Shared predicate instance that CommentMobPresenter applies to a comment list's initial-load
 * stream, so that only loading events reach the tracker reset.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;

/* Lets only loading-status events through. */
public final class FluentEventFilter<T> implements Predicate {
    public static ChangeQuickRedirect quickRedirect;
    public static final FluentEventFilter INSTANCE = new FluentEventFilter<>();

    @Override
    public boolean test(Object value) {
        // The value is cast to StatusType; a value of any other type throws ClassCastException
        // here.
        return isLoadingStatus((StatusType) value);
    }

    public final boolean isLoadingStatus(StatusType statusType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statusType}, this, quickRedirect, false, 47551);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // instanceof is false for null, so a null status is filtered out rather than passed on.
        return statusType instanceof LoadingStatus;
    }
}
