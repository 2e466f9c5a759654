/*
 * Error handler for ImSearchViewModel.searchSessions. Unless PatchProxy reports the call as
 * handled, it writes the throwable with its stack trace to ImLog under the "imsearch" tag.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class SessionErrorLogger<T> implements Consumer<Throwable> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SessionErrorLogger INSTANCE = new SessionErrorLogger();

    @Override
    public void accept(Throwable s) {
        if (PatchProxy.proxy(new Object[]{ s }, this, changeQuickRedirect, false, 30910).isSupported) {
            return;
        }
        ImLog.logErrorWithTrace("imsearch", s);
    }
}
