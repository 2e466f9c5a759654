package com.ss.android.ugc.core.collect;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers when no manager is bound: it has no popup to give.
 */
@Metadata
public final class CollectPopupServiceManagerDefault implements ICollectPopupServiceManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.core.collect.ICollectPopupServiceManager
    public CollectPopupService getCollectPopupService(LifecycleOwner owner, SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{owner, sicilyStruct}, this, changeQuickRedirect, false, 54348);
        if (proxy.isSupported) {
            return (CollectPopupService) proxy.result;
        }
        return null;
    }

    @Override // com.ss.android.ugc.core.collect.ICollectPopupServiceManager
    public CollectPopupService getCollectPopupService(LifecycleOwner owner, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{owner, str}, this, changeQuickRedirect, false, 54349);
        if (proxy.isSupported) {
            return (CollectPopupService) proxy.result;
        }
        return null;
    }
}
