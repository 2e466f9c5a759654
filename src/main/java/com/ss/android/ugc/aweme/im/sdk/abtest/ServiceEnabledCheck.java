/*
 * Computes the boolean for ImServiceEnabledGate's lazy field from the integer stored under the
 * ImServiceEnabledGate key.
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
public final class ServiceEnabledCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ServiceEnabledCheck INSTANCE = new ServiceEnabledCheck();

    public ServiceEnabledCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10360);
        // Any non-zero value, negatives included, counts as enabled; for example, -1 and 3 give
        // true, and only 0 gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ImServiceEnabledGate.class) != 0;
    }
}
