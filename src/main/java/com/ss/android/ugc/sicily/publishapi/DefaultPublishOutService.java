/*
 * Default IPublishOutService whose startCreation only consults PatchProxy.proxy and returns, so
 * neither the host activity nor shootPageParams is used and no creation flow starts.
 */
package com.ss.android.ugc.sicily.publishapi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DefaultPublishOutService implements IPublishOutService {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.publishapi.IPublishOutService
    public void startCreation(androidx.fragment.app.FragmentActivity host, ShootPageParams shootPageParams) {
        if (PatchProxy.proxy(new Object[]{host, shootPageParams}, this, quickRedirect, false, 65069).isSupported) {
        }
    }
}
