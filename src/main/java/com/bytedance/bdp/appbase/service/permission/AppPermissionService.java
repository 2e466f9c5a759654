/*
 * Answers permission queries for one app context: multi-permission auth is off, every whitelist
 * API query is granted, and domain checks first consult the app metadata's whitelist flag for the
 * "appids" type, then defer to BdpPermissionHelper with the context's app info.
 */
package com.bytedance.bdp.appbase.service.permission;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.base.permission.BdpPermissionHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppPermissionService extends AbsPermissionService {
    /**
     * The context goes to the base class, and getContext() later reads app info from it.
     */
    public AppPermissionService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    @Override
    public boolean canUseMultiplePermissionAuth() {
        return false;
    }

    @Override
    public boolean hasWhiteListApiPermission(String str) {
        return true;
    }

    @Override
    public boolean isSafeDomain(String str, String str2) {
        // Whitelisted apps pass the "appids" domain check; a missing flag is an error.
        if (str.equals("appids")) {
            MetaInfo metaInfo = getContext().getAppInfo().getMetaInfo();
            Boolean isWhite;
            if (metaInfo != null) {
                isWhite = metaInfo.isWhite();
                if (isWhite == null) {
                    Intrinsics.throwNpe();
                }
            } else {
                isWhite = null;
                Intrinsics.throwNpe();
            }
            // A false flag does not reject the domain; control falls through to the helper check
            // below.
            if (isWhite) {
                return true;
            }
        }
        // Reached for any type other than "appids" and for non-whitelisted apps, with both strings
        // passed unchanged.
        return BdpPermissionHelper.isSafeDomain(getContext().getAppInfo(), str, str2);
    }
}
