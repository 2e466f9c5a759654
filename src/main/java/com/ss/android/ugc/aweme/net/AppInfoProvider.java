/*
 * Supplies the ad identifier through AdIdentifier. NetworkInitializer.reportSecInitTime hands a
 * new instance to MetaSecFacade.init.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.ad.AdIdentifier;
import com.ss.android.ugc.aweme.utils.CookieUtils;

import kotlin.Metadata;

@Metadata
public final class AppInfoProvider implements AdIdentifier {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public String getAdId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32902);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The identifier is the current session id. Any Throwable from the lookup is swallowed and
        // an empty string is returned instead.
        try {
            return CookieUtils.getSessionId();
        } catch (Throwable th) {
            return "";
        }
    }
}
