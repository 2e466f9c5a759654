/*
 * Supplies the retry mode that ImRetryPolicy.modeLazy caches; invoke boxes the int from readMode
 * and runs only on the first lazy access.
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
public final class RetryModeSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RetryModeSupplier INSTANCE = new RetryModeSupplier();

    public RetryModeSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readMode();
    }

    public final int readMode() {
        // A supported patch result short-circuits the lookup and is returned as the mode.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10811);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Keyed by the ImRetryPolicy class; the value is not checked against the four mode
        // constants.
        return AbSettingsManager.getInstance().getIntValue(ImRetryPolicy.class);
    }
}
