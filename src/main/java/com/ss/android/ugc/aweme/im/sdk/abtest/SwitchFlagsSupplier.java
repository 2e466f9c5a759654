/*
 * Supplies the switch flag integer that ImAbTestSwitch.switchValue caches; invoke boxes the result
 * of readFlags and is only reached on the first lazy access.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SwitchFlagsSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SwitchFlagsSupplier INSTANCE = new SwitchFlagsSupplier();

    public SwitchFlagsSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readFlags();
    }

    public final int readFlags() {
        // If the patch result is supported, its Integer is returned and settings are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10806);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Looks up the settings entry keyed by the ImAbTestSwitch class; the whole integer is
        // returned, and callers test individual bits.
        return AbSettingsManager.getInstance().getIntValue(ImAbTestSwitch.class);
    }
}
