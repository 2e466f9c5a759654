/*
 * Decides whether notice-session sync runs. It reads an integer setting once through the lazily
 * evaluated VersionProvider and treats 0 as the default version; NoticeSessionManager2 tracks and
 * syncs sessions only when the version is the default.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SyncVersionGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final SyncVersionGate INSTANCE = new SyncVersionGate();
    /**
     * Computed on first access and then reused, so changes to the setting after that are not seen
     * by this gate.
     */
    public static final Lazy lazyVersion = LazyKt.lazy(VersionProvider.INSTANCE);

    public final boolean isDefaultVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34861);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            return booleanValue;
        }
        boolean z = false;
        // Any nonzero value, including a negative one, counts as non-default.
        if (getVersion() == 0) {
            z = true;
        }
        return z;
    }

    private final int getVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34862);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            return intValue;
        }
        int intValue2 = ((Number) lazyVersion.getValue()).intValue();
        return intValue2;
    }
}
