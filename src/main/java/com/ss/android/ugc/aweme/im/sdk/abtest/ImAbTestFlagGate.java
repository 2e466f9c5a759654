/*
 * Reports whether the integer that AbSettingsManager stores under the ImAbTestFlagGate class key
 * equals abValue. Nothing is cached: each call queries the settings manager again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

@kotlin.Metadata
public final class ImAbTestFlagGate {
    public static final ImAbTestFlagGate INSTANCE = new ImAbTestFlagGate();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * abValue is a mutable static marked as the default group, and the comparison reads it at call
     * time; with 1, a stored 1 gives true and a stored 0 gives false.
     */
    @AbGroup(isDefault = true)
    public static int abValue = 1;

    public final boolean isAbValueMatched() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10614);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (AbSettingsManager.getInstance().getIntValue(ImAbTestFlagGate.class) == abValue) {
            return true;
        }
        return false;
    }
}
