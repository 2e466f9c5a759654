/*
 * Provides collect popup controllers through one process-wide manager. getInstance prefers a
 * service registered with ServiceLookup and otherwise creates one shared manager. Each
 * getCollectPopupService call then returns a new CollectPopupController bound to the given
 * lifecycle owner. The controller is set up either with a struct or with a cache key.
 */
package com.ss.android.ugc.sicily.operator.collect;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.core.collect.CollectPopupService;
import com.ss.android.ugc.core.collect.ICollectPopupServiceManager;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class CollectPopupServiceManager implements ICollectPopupServiceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ICollectPopupServiceManager getInstance(boolean z) {
        // The flag z is passed to the lookup as given, and a registered service takes precedence
        // over the local instance.
        Object service = ServiceLookup.getService(ICollectPopupServiceManager.class, z);
        if (service != null) {
            return (ICollectPopupServiceManager) service;
        }
        // Lazily create the shared instance with double-checked locking
        if (ServiceLookup.cachedServiceC == null) {
            // The second null check inside the lock stops two racing threads from each creating a
            // manager, so both then read the same cached field.
            synchronized (ICollectPopupServiceManager.class) {
                if (ServiceLookup.cachedServiceC == null) {
                    ServiceLookup.cachedServiceC = new CollectPopupServiceManager();
                }
            }
        }
        return (CollectPopupServiceManager) ServiceLookup.cachedServiceC;
    }

    @Override // com.ss.android.ugc.core.collect.ICollectPopupServiceManager
    public CollectPopupService getCollectPopupService(LifecycleOwner owner, SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{owner, sicilyStruct}, this, changeQuickRedirect, false, 54345);
        if (proxy.isSupported) {
            return (CollectPopupService) proxy.result;
        }
        // Controllers are not cached, so two calls for the same struct return two independent
        // controllers.
        CollectPopupController collectPopupController = new CollectPopupController(owner);
        collectPopupController.setStruct(sicilyStruct);
        return collectPopupController;
    }

    @Override // com.ss.android.ugc.core.collect.ICollectPopupServiceManager
    public CollectPopupService getCollectPopupService(LifecycleOwner owner, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{owner, str}, this, changeQuickRedirect, false, 54346);
        if (proxy.isSupported) {
            return (CollectPopupService) proxy.result;
        }
        CollectPopupController collectPopupController = new CollectPopupController(owner);
        // This overload sets only the cache key and no struct.
        collectPopupController.setCacheKey(str);
        return collectPopupController;
    }
}
