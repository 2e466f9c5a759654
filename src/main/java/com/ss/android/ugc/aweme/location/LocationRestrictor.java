/*
 * Pushes a restricted mode into BDLocationConfig, but only once that config has a context.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LocationRestrictor {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LocationRestrictor instance = new LocationRestrictor();

    public static final void setRestrictedMode(boolean notMinor, boolean isIndia) {
        if (PatchProxy.proxy(new Object[]{new Byte(notMinor ? (byte) 1 : (byte) 0), new Byte(isIndia ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32227).isSupported) {
            return;
        }
        if (BDLocationConfig.getContext() != null) {
            // notMinor false passes mode 2, and true passes mode 1; the second argument is 0 in
            // both cases.
            BDLocationConfig.setRestrictedMode(!notMinor ? 2 : 1, 0);
        }
    }
}
