/*
 * Wraps a digg observer so it receives only events whose sid equals the key the provider returns
 * as each event arrives. The repository attaches it to its digg channel, and because the key is
 * read per event it can change between events.
 */
package com.ss.android.ugc.sicily.comment.repository;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ItemFilterObserver<T> implements Observer<DiggInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> keyProvider;
    public final Observer<DiggInfo> observer;

    @Override
    public void onChanged(DiggInfo diggInfo) {
        forwardIfMatches(diggInfo);
    }

    // Passes the event on only when it belongs to the currently provided key
    public final void forwardIfMatches(DiggInfo diggInfo) {
        if (PatchProxy.proxy(new Object[]{diggInfo}, this, changeQuickRedirect, false, 47427).isSupported) {
            return;
        }
        // Matching is exact and null-safe, so a null key passes events with a null sid.
        if (Intrinsics.areEqual(keyProvider.invoke(), diggInfo.sid)) {
            observer.onChanged(diggInfo);
        }
    }

    public ItemFilterObserver(Function0<String> function0, Observer<DiggInfo> observer) {
        this.keyProvider = function0;
        this.observer = observer;
    }
}
