/*
 * Serves as the error handler for the status-stream subscription in NoticeStateViewModel, so
 * stream failures reach no UI.
 */
package com.ss.android.ugc.sicily.message.notice4;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

// Swallows errors from the status stream.
@Metadata
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    public final void handleError(Throwable error) {
        // The PatchProxy result is ignored; with no patch, the error is simply dropped.
        PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54142);
    }

    @Override
    public void accept(Object error) {
        handleError((Throwable) error);
    }
}
