/*
 * Reports a notch only when Build.MODEL exactly matches a name in a fixed model list.
 */
package com.ss.android.ugc.sicily.common.utils.notch;

import android.content.Context;
import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;

import java.util.Arrays;
import java.util.List;

public class OnePlusNotchChecker implements DeviceScreenUtils.VendorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * List.contains compares exactly and is case-sensitive, so a model string with any suffix or a
     * different case gives false.
     */
    public static final List<String> notchModels = Arrays.asList(new String[]{"ONEPLUS A6000"});

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 49743);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : notchModels.contains(Build.MODEL);
    }
}
