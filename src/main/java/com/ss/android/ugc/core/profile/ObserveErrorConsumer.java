/*
 * Error handler paired with the account user-update subscription in UserProfileViewModel. The
 * shared, stateless instance casts each error to Throwable and discards it, so no error state
 * reaches the view model or its observers.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ObserveErrorConsumer<T> implements Consumer {

    public static ChangeQuickRedirect changeRedirect;

    public static final ObserveErrorConsumer instance = new ObserveErrorConsumer();

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }

    // Errors from the user update stream are ignored
    public final void handleError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeRedirect, false, 42530).isSupported) {
        }
    }

}
