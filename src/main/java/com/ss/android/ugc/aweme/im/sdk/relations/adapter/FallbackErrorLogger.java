/*
 * Error consumer for the fallback online-status pipeline in
 * OnlineStatusAdapter.calculateOnlineStatus, which is taken when ImTaskExecutor is disabled. It
 * writes one AppLogger line with an xrtc_ prefix, the adapter's companion object and the full
 * stack trace from Log.getStackTraceString, in the same text that OnlineStatusErrorLogger uses.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import kotlin.Metadata;

@Metadata
public final class FallbackErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final FallbackErrorLogger INSTANCE = new FallbackErrorLogger();
    public static ChangeQuickRedirect changeQuickRedirect;

    public FallbackErrorLogger() {
    }

    public final void logFallbackError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 26620).isSupported) {
            return;
        }
        AppLogger.log("xrtc_" + OnlineStatusAdapter.COMPANION + ", calculateFriendsOnlineStatus exception=" + Log.getStackTraceString(th));
    }

    @Override
    public final void accept(Throwable th) {
        logFallbackError(th);
    }
}
