/*
 * Reports whether commercial features are on by asking the commercial service found through the
 * service locator.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

public class CommerceChecker {
    public static ChangeQuickRedirect quickRedirect;

    public static int cachedStatus = -1;

    public static boolean isCommerceEnabled() {
        // When the proxy result is marked supported, its result is returned in place of the
        // service lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 57885);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A missing commercial service counts as disabled; the service is looked up twice, once
        // for the null check and once for the flag.
        return MusicServiceLocator.getService().provideCommercialService() != null && MusicServiceLocator.getService().provideCommercialService().isCommercialEnabled();
    }
}
