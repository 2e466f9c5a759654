/*
 * Gives IM code one place to look up services: getImService returns the IMService singleton, and
 * getService forwards a class to the framework ServiceLocator, with the hotfix proxy able to
 * answer either call first.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.service.IIMService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

public class ImServiceLocator {
    public static ChangeQuickRedirect patchRedirect;

    public static IIMService getImService() {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 27740);
        if (_bytedpatch.isSupported) return (IIMService) _bytedpatch.result;
        return IMService.inst();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{clazz}, null, patchRedirect, true, 27741);
        if (_bytedpatch.isSupported) return (T) _bytedpatch.result;
        return ServiceLocator.getInstance().getService(clazz);
    }

    public static <T> T get(Class<T> clazz) {
        // Plain alias of getService, with no proxy check of its own beyond the one inside
        // getService.
        return getService(clazz);
    }
}
