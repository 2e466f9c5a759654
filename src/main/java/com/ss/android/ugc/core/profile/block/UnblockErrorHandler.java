/*
 * Shared RxJava error consumer for unblock requests. accept casts the value to Throwable, and
 * handleUnblockError passes it to ErrorHandler to be shown on the activity that ActivityTracker
 * reports as top.
 */
package com.ss.android.ugc.core.profile.block;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;

import kotlin.Metadata;

@Metadata
public final class UnblockErrorHandler<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UnblockErrorHandler INSTANCE = new UnblockErrorHandler();

    @Override
    public void accept(Object obj) {
        // Only error callbacks should reach here, since the value is cast to Throwable.
        handleUnblockError((Throwable) obj);
    }

    public final void handleUnblockError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 43012).isSupported)
            return;
        ErrorHandler.instance.showError(ActivityTracker.Companion.getInstance().getTopActivity(), th);
    }
}
