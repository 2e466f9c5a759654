/*
 * Error consumer for QuickDismissPresenter's status subscription; it only hands the throwable to
 * PatchProxy, so an error ends that stream without being rethrown.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class DismissErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DismissErrorConsumer INSTANCE = new DismissErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable)obj);
    }

    public final void ignoreError(Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 68871);
    }
}
