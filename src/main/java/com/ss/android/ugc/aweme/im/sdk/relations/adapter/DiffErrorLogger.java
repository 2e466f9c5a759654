/*
 * Logs any error from the background diff pipeline in OnlineStatusAdapter.setItems with its stack
 * trace under the tag "TopRecommendOnlineUserListAdapter". setItems passes the shared INSTANCE as
 * the error consumer, so when a diff fails it is logged and items is left as it was.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class DiffErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final DiffErrorLogger INSTANCE = new DiffErrorLogger();
    public static ChangeQuickRedirect changeQuickRedirect;

    public DiffErrorLogger() {
    }

    public final void logDiffError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 26626).isSupported) {
            return;
        }
        ImLog.logErrorWithTrace("TopRecommendOnlineUserListAdapter", th);
    }

    @Override
    public final void accept(Throwable th) {
        logDiffError(th);
    }
}
