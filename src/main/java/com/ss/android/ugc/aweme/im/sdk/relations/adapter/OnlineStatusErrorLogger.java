/*
 * Error consumer for the online-status pipeline taken when ImTaskExecutor is enabled in
 * OnlineStatusAdapter.calculateOnlineStatus. An exception from the source, filterOnlineFriends or
 * PredicateMapper ends the stream here, where it is written as one AppLogger line with an xrtc_
 * prefix, the adapter's companion object and the stack trace, and no RoomFlag is posted.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import kotlin.Metadata;

@Metadata
public final class OnlineStatusErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final OnlineStatusErrorLogger INSTANCE = new OnlineStatusErrorLogger();
    public static ChangeQuickRedirect changeQuickRedirect;

    public OnlineStatusErrorLogger() {
    }

    public final void logStatusError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 26616).isSupported) {
            return;
        }
        AppLogger.log("xrtc_" + OnlineStatusAdapter.COMPANION + ", calculateFriendsOnlineStatus exception=" + Log.getStackTraceString(th));
    }

    @Override
    public final void accept(Throwable th) {
        logStatusError(th);
    }
}
