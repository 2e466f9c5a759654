/*
 * Attaches a lifecycle-bound observer to a LiveData and passes each emitted value to a Kotlin
 * callback.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Observes the LiveData and forwards only non-null values to the callback
    public static final <T> void observeNonNull(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, Unit> action) {
        if (PatchProxy.proxy(new Object[]{liveData, owner, action}, null, changeQuickRedirect, true, 62583).isSupported) {
            return;
        }
        // The observer is not returned, so it is detached only through the owner's lifecycle,
        // which LiveData removes on destruction.
        liveData.observe(owner, new Observer<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.Observer
            public final void onChanged(T t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 62582).isSupported) {
                    return;
                }
                // A null set on the LiveData is skipped with no callback, so a clearing update
                // never reaches action.
                if (t != null) {
                    action.invoke(t);
                }
            }
        });
    }
}
