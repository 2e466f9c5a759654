/*
 * Entry point for loaders bound to a LifecycleOwner: getUpdater gives a SicilyUpdater for one
 * string id and getListUpdater a ListUpdater for batches of ids. get() and Companion.getInstance
 * pick the implementation, taking a supported PatchProxy result first and
 * SicilyUpdaterManager.getInstance(false) otherwise.
 */
package com.ss.android.ugc.sicily.cache_api;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.updater.SicilyUpdaterManager;

import kotlin.Metadata;

@Metadata
public interface ISicilyUpdaterManager {
    public static final ServiceHolder Companion = ServiceHolder.INSTANCE;

    /**
     * Shortcut for Companion.getInstance(); the proxy check runs on every call.
     */
    static ISicilyUpdaterManager get() {
        return Companion.getInstance();
    }

    ListUpdater getListUpdater(LifecycleOwner lifecycleOwner);

    /**
     * Both updater kinds receive their load options as LoadRequest objects, which callers assemble
     * with LoadRequest.Builder.
     */
    SicilyUpdater getUpdater(String str, LifecycleOwner lifecycleOwner);

    @Metadata
    public static final class ServiceHolder {
        public static ChangeQuickRedirect quickRedirect;
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final ISicilyUpdaterManager getInstance() {
            Object obj;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46845);
            if (proxy.isSupported) {
                obj = proxy.result;
            } else {
                obj = SicilyUpdaterManager.getInstance(false);
            }
            return (ISicilyUpdaterManager) obj;
        }
    }
}
