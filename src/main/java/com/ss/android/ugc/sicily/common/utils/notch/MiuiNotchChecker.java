/*
 * Reports a notch only when the integer system property ro.miui.notch equals 1.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.SystemPropertyUtils;

public class MiuiNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49745);
        // Only an exact 1 counts; 0 is passed as the fallback value, and any other number, such as
        // 2, also gives false.
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : 1 == SystemPropertyUtils.getSystemPropertyInt("ro.miui.notch", 0);
    }
}
