package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry-count provider for the config builder. Each invoke reads NetRetrySettings.getRetryCount()
 * afresh. A patched result that is not an Integer throws ClassCastException.
 */
@Metadata
public final class IntConfigSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public Object invoke() {
        return getValue();
    }

    public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32906);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return NetRetrySettings.getRetryCount();
    }

    public IntConfigSupplier() {
        super(0);
    }
}
