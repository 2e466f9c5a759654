package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

/**
 * Stateless, so one shared INSTANCE serves every save.
 */
@Metadata
public final class NoticeCache$ErrorReporter<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeCache$ErrorReporter INSTANCE = new NoticeCache$ErrorReporter<>();

    public final void reportError(Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 34872).isSupported) {
            // Wrapping adds this call site's stack to the report and keeps the original throwable
            // as the cause.
            AppLogger.logException(new RuntimeException(throwable));
        }
    }

    @Override
    public void accept(Object obj) {
        reportError((Throwable) obj);
    }
}
