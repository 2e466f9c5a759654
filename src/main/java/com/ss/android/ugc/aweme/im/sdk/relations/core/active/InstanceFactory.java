/*
 * Kotlin zero-argument function that builds a new UserActiveViewProvider; its shared INSTANCE is
 * the initializer for that class's synchronized lazy singleton, so through that path invoke runs
 * at most once.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<UserActiveViewProvider> implements Function0<UserActiveViewProvider> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final UserActiveViewProvider invoke() {
        // A supported proxy result replaces the freshly built provider.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26806);
        return proxy.isSupported ? (UserActiveViewProvider) proxy.result : new UserActiveViewProvider();
    }

    public InstanceFactory() {
        super(0);
    }
}
