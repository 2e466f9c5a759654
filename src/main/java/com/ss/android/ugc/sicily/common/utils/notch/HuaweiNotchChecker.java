/*
 * Detects a notch by loading a vendor utility class through the context's class loader and calling
 * its no-argument hasNotchInScreen method, so devices without that class report no notch.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;

import java.util.Arrays;
import java.util.List;

public class HuaweiNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final List<String> notchModels = Arrays.asList(new String[]{"HWTAH", "unknownRLI", "unknownRHA", "HWTAH-C"});
    public static final List<String> notchModelsExtended = Arrays.asList(new String[]{"TAH-AN00", "TAH-N29", "TAH-AN00m", "TAH-N29m", "RLI-AN00", "RLI-N29", "RHA-AN00m", "RHA-N29m"});

    @Override // com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils.VendorHandler
    public boolean isAvailable(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49736);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // Ask the vendor utility class through reflection.
            Class<?> loadClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // The Class object is passed as the invoke receiver, so this works only when
            // hasNotchInScreen is static; otherwise invoke throws and the result is false.
            return ((Boolean) loadClass.getMethod("hasNotchInScreen").invoke(loadClass)).booleanValue();
        } catch (Throwable th) {
            // Catching Throwable covers reflection exceptions and linkage errors alike, so any
            // failure, including a missing class or method, gives false.
            return false;
        }
    }
}
