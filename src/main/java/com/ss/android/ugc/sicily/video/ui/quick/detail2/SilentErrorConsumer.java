/*
 * Error consumer for QuickDismissPresenter's cache-operation subscription; it only hands the
 * throwable to PatchProxy, so a failure ends that stream without being rethrown.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class SilentErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        logError((Throwable)obj);
    }

    public final void logError(Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 68869);
    }
}
