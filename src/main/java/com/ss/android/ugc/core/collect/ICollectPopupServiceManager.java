package com.ss.android.ugc.core.collect;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.operator.collect.CollectPopupServiceManager;

import kotlin.Metadata;

@Metadata
public interface ICollectPopupServiceManager {
    /**
     * Companion.getInstance() goes through this single Provider instance.
     */
    public static final Provider Companion = Provider.instance;

    CollectPopupService getCollectPopupService(LifecycleOwner owner, SicilyStruct sicilyStruct);

    CollectPopupService getCollectPopupService(LifecycleOwner owner, String str);

    @Metadata
    public static final class Provider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Provider instance = new Provider();

        /**
         * Returns CollectPopupServiceManager.getInstance(false) unless a patch supplies a
         * different manager.
         */
        public final ICollectPopupServiceManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54347);
            return proxy.isSupported ? (ICollectPopupServiceManager) proxy.result : CollectPopupServiceManager.getInstance(false);
        }
    }
}
