/*
 * Supplies a new, empty, insertion-ordered set for holding no-argument callbacks, and serves as
 * the initializer of a lazy property. The shared INSTANCE keeps no state, so one object can back
 * any number of lazy holders. Each invoke() builds a separate set unless the patch proxy answers
 * the call first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CallbackSetFactory extends Lambda<Set<Function0<? extends Unit>>> implements Function0<Set<Function0<? extends Unit>>> {
    /**
     * Hook checked by the patch proxy; when the proxy marks a call as supported, its result
     * replaces the method's own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CallbackSetFactory INSTANCE = new CallbackSetFactory();

    public CallbackSetFactory() {
        super(0);
    }

    @Override
    public final Set<Function0<? extends Unit>> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28349);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet();
    }
}
