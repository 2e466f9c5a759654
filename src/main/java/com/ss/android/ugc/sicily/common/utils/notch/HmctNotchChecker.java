/*
 * Reports a notch only when both the notch height and width system properties hold a value that is
 * neither blank nor "0".
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.SystemPropertyUtils;

public class HmctNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49735);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            String systemProperty = SystemPropertyUtils.getSystemProperty("ro.hmct.notch_height");
            String systemProperty2 = SystemPropertyUtils.getSystemProperty("ro.hmct.notch_width");
            // Both values are trimmed before they are compared, so " 0 " counts as zero; for
            // example, height "80" with width "0" gives false, while "80" with "100" gives true.
            if (!TextUtils.equals(systemProperty.trim(), "0") && !TextUtils.isEmpty(systemProperty.trim()) && !TextUtils.equals(systemProperty2.trim(), "0")) {
                if (!TextUtils.isEmpty(systemProperty2.trim())) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
