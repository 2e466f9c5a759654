/*
 * Wraps an observer of first-level delete events so it only hears events for one item. Each event
 * is checked against the key the provider returns at that moment, not a key captured at
 * construction, so the wrapped observer follows whatever item the provider currently names. The
 * repository installs this wrapper when a first-delete observer registers.
 */
package com.ss.android.ugc.sicily.comment.repository;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ActionFilterObserver<T> implements Observer<FirstDeleteInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> keyProvider;
    public final Observer<FirstDeleteInfo> observer;

    @Override
    public void onChanged(FirstDeleteInfo firstDeleteInfo) {
        forwardIfMatches(firstDeleteInfo);
    }

    // Passes the event on only when its item id matches the currently provided key
    public final void forwardIfMatches(FirstDeleteInfo firstDeleteInfo) {
        if (PatchProxy.proxy(new Object[]{firstDeleteInfo}, this, changeQuickRedirect, false, 47428).isSupported) {
            return;
        }
        // The comparison is null-safe, so a null key matches an event whose id is also null.
        if (Intrinsics.areEqual(keyProvider.invoke(), FeedStructKt.getAwemeId(firstDeleteInfo.sicily))) {
            observer.onChanged(firstDeleteInfo);
        }
    }

    public ActionFilterObserver(Function0<String> function0, Observer<FirstDeleteInfo> observer) {
        this.keyProvider = function0;
        this.observer = observer;
    }
}
