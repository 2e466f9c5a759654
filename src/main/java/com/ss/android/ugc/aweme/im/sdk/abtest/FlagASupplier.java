/*
 * Extracts showLastEmoji from the config returned by ImAbTestSettings.getConfig, and feeds the
 * lazyFlagA field so that isFlagA evaluates it once.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FlagASupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagASupplier INSTANCE = new FlagASupplier();

    public FlagASupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10337);
        // The config comes from a lazy whose supplier swaps a null lookup for the all-false
        // default, so this read gives false when no setting is stored.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ImAbTestSettings.instance.getConfig().showLastEmoji;
    }
}
