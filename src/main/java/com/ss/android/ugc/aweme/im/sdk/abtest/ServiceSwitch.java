/*
 * Reports a service switch by reading an integer setting keyed by the ServiceSwitch class on every
 * call, with no caching. Only the value 1 counts as enabled, and PatchProxy is consulted first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class ServiceSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ServiceSwitch INSTANCE = new ServiceSwitch();

    public static final boolean isServiceEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10716);
        // Values such as 0, 2 or -1 all give false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ServiceSwitch.class) == 1;
    }
}
