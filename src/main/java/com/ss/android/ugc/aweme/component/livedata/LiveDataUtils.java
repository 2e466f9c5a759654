/*
 * Helpers that register a LiveData observer which wraps the caller's observer and unregisters
 * itself: observeOnce after the first delivered value, observeUnless when a stop condition fails.
 * Both bind to the given lifecycle owner, so delivery also follows that owner's lifecycle as
 * LiveData.observe defines.
 */
package com.ss.android.ugc.aweme.component.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LiveDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final <T> void observeOnce(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        if (PatchProxy.proxy(new Object[]{liveData, owner, observer}, null, changeQuickRedirect, true, 31575).isSupported) {
            return;
        }
        // The wrapper, not the caller's observer, is registered, so removeObserver(this) inside it
        // removes exactly this registration.
        liveData.observe(owner, new Observer<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(T value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31572).isSupported) {
                    return;
                }
                // The caller sees the value before removal, and if it throws, the wrapper stays
                // registered.
                observer.onChanged(value);
                liveData.removeObserver(this);
            }
        });
    }

    public static final <T> void observeUnless(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer, StopCondition stopCondition) {
        if (PatchProxy.proxy(new Object[]{liveData, owner, observer, stopCondition}, null, changeQuickRedirect, true, 31574).isSupported) {
            return;
        }
        liveData.observe(owner, new Observer<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(T value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31573).isSupported) {
                    return;
                }
                // The value is delivered before the condition is checked, so the value that ends
                // observation still reaches the caller.
                observer.onChanged(value);
                // Removes the observer once the condition no longer holds
                if (!stopCondition.check()) {
                    liveData.removeObserver(this);
                }
            }
        });
    }
}
