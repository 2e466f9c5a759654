/*
 * Wraps a comment-count observer so it receives only count events for one item, comparing each
 * event's sid with the provider's key when the event arrives. The repository fills sid with the
 * struct's item id, so the provider must return that same id for events to pass.
 */
package com.ss.android.ugc.sicily.comment.repository;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StatsFilterObserver<T> implements Observer<CountInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> keyProvider;
    public final Observer<CountInfo> observer;

    @Override
    public void onChanged(CountInfo countInfo) {
        forwardIfMatches(countInfo);
    }

    // Passes the event on only when it belongs to the currently provided key
    public final void forwardIfMatches(CountInfo countInfo) {
        if (PatchProxy.proxy(new Object[]{countInfo}, this, changeQuickRedirect, false, 47426).isSupported) {
            return;
        }
        // A null key lets through only events whose sid is also null.
        if (Intrinsics.areEqual(keyProvider.invoke(), countInfo.sid)) {
            observer.onChanged(countInfo);
        }
    }

    public StatsFilterObserver(Function0<String> function0, Observer<CountInfo> observer) {
        this.keyProvider = function0;
        this.observer = observer;
    }
}
