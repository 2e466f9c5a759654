/*
 * Reports a notch when the package manager declares a vendor screen system feature.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;

public class OppoNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49742);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // Devices that do not declare this feature get false, so on other vendors' devices
            // this check reports no notch.
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            // The failure is printed and then treated as no notch.
            e.printStackTrace();
            return false;
        }
    }
}
