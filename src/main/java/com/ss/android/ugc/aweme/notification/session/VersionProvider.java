/*
 * A Kotlin Function0 singleton that reads the integer setting keyed by SyncVersionGate's class
 * from AbSettingsManager; SyncVersionGate uses it to initialize its lazy version value.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VersionProvider extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VersionProvider INSTANCE = new VersionProvider();

    @Override
    public Integer invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34860);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            return intValue;
        }
        int version = AbSettingsManager.getInstance().getIntValue(SyncVersionGate.class);
        return version;
    }

    public VersionProvider() {
        // The 0 passed to Lambda is its arity, matching the zero parameters of Function0.
        super(0);
    }
}
