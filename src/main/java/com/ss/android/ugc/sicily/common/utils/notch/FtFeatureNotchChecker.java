/*
 * Reports a notch by calling the static isFeatureSupport method of android.util.FtFeature through
 * reflection; if the class or method cannot be reached, the answer is false.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.common.utility.reflect.ReflectException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;

public class FtFeatureNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isAvailable(Context context) {
        // Starts false so that a ReflectException from the lookup or call leaves the answer false.
        boolean supported = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49744);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // Feature id 32 is queried for the notch.
            supported = (Boolean) Reflect.on("android.util.FtFeature").call("isFeatureSupport", new Class[]{Integer.class}, 32).get();
        } catch (ReflectException ignored) {
        }
        return supported;
    }
}
