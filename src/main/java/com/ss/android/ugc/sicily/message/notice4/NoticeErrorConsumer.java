/*
 * Supplies one shared RxJava error callback: accept casts the incoming object to Throwable and
 * hands it to handleError, which runs only the proxy hook and does nothing more.
 */
package com.ss.android.ugc.sicily.message.notice4;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class NoticeErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeErrorConsumer INSTANCE = new NoticeErrorConsumer<>();

    // Errors from the status stream are ignored.
    public final void handleError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 54149);
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
