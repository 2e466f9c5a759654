/*
 * Loads RetryConfig's count as an integer setting from AbSettingsManager, keyed by the RetryConfig
 * class. invoke boxes the value for the lazy.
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
public final class RetryConfigProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RetryConfigProvider INSTANCE = new RetryConfigProvider();

    @Override
    public Object invoke() {
        return loadRetryCount();
    }

    public final int loadRetryCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10717);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Only Exception is caught, so Errors still propagate. A read that succeeds with 0 or a
        // negative number is returned unchanged.
        try {
            return AbSettingsManager.getInstance().getIntValue(RetryConfig.class);
        } catch (Exception unused) {
            // Falls back to 25 when the setting cannot be read.
            return 25;
        }
    }

    public RetryConfigProvider() {
        // Arity 0 matches Function0, which the Lazy invokes with no arguments.
        super(0);
    }
}
