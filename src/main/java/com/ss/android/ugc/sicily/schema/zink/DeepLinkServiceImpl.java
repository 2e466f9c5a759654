/*
 * Implements IDeepLinkService by naming AppLinkActivity and SchemaActivity as the handler
 * activities and supplying a ZlinkInitRequest as the startup task. Each instance owns its own
 * DeepLinkImpl. The static factory returns the service registered with ServiceLookup if there is
 * one, and otherwise a shared instance cached in ServiceLookup.cachedServiceV.
 */
package com.ss.android.ugc.sicily.schema.zink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;

public class DeepLinkServiceImpl  implements IDeepLinkService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeepLinkImpl mDeepLinkImpl = null;

    public DeepLinkServiceImpl() {
        mDeepLinkImpl = new DeepLinkImpl();
    }


    @Override
    public LegoTypedTask deeplinkInitTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65781);
        if (result.isSupported) {
            return (LegoTypedTask) result.result;
        }
        // A new task object is created on every call.
        return  new ZlinkInitRequest();
    }

    @Override
    public Class<?> appLinkHandlerActivityClass() {
        return  AppLinkActivity.class;
    }

    @Override
    public Class<?> deepLinkHandlerActivityClass() {
        return SchemaActivity.class;
    }

    public static IDeepLinkService createIDeepLinkServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.getService(IDeepLinkService.class, z);
        if (service != null) {
            return (IDeepLinkService) service;
        }
        // The field is checked again inside the lock on IDeepLinkService.class, so only the first
        // caller to take the lock creates the instance and later callers reuse it.
        if (ServiceLookup.cachedServiceV == null) {
            synchronized (IDeepLinkService.class) {
                if (ServiceLookup.cachedServiceV == null) {
                    ServiceLookup.cachedServiceV = new DeepLinkServiceImpl();
                }
            }
        }
        return (DeepLinkServiceImpl) ServiceLookup.cachedServiceV;
    }
}
