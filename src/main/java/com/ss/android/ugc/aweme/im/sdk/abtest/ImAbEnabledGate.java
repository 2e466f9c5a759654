/*
 * Exposes one static boolean gate, backed by a Lazy that asks ImAbEnabledProvider once, on first
 * read. Because isAbEnabled is static, PatchProxy receives null in place of an instance, and a
 * supported result replaces the cached Boolean.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbEnabledGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImAbEnabledGate instance = new ImAbEnabledGate();
    public static final Lazy abEnabled;

    static {
        abEnabled = LazyKt.lazy(ImAbEnabledProvider.INSTANCE);
    }

    public ImAbEnabledGate() {
    }

    public static final boolean isAbEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10447);
        return (Boolean) (result.isSupported ? result.result : abEnabled.getValue());
    }
}
