/*
 * Exposes one boolean experiment result, read from AbTestClient under the BoolFlagConfig class
 * key. Unlike the lazily cached values nearby, isEnabled asks the client on every call, so a
 * changed value is seen by the next caller.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

@kotlin.Metadata
public final class BoolFlagConfig {
    public static ChangeQuickRedirect patchRedirect;
    public static final BoolFlagConfig instance = new BoolFlagConfig();
    @ExperimentGroup(isDefault = true)
    public static final boolean enabled = true;

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10774);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbTestClient.getInstance().getBooleanValue(BoolFlagConfig.class);
    }
}
