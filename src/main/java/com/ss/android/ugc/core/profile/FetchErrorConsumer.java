/*
 * Error handler for the profile fetch subscription in UserProfileViewModel. The shared, stateless
 * instance casts each error to Throwable and drops it, so a failed request leaves the last shown
 * user and LiveData value untouched.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class FetchErrorConsumer<T> implements Consumer {

    public static ChangeQuickRedirect changeRedirect;

    public static final FetchErrorConsumer instance = new FetchErrorConsumer();

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }

    // Fetch failures are ignored
    public final void handleError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeRedirect, false, 42528).isSupported) {
            return;
        }
    }

}
