/*
 * Supplies the lazy initializer for the view model's owner map. Its shared INSTANCE is passed to
 * LazyKt.lazy, which calls invoke once to build an empty ConcurrentHashMap unless the patch proxy
 * returns a replacement.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OwnerMapInitializer extends Lambda<ConcurrentHashMap<String, Pair<? extends String, ? extends String>>> implements Function0<ConcurrentHashMap<String, Pair<? extends String, ? extends String>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OwnerMapInitializer INSTANCE = new OwnerMapInitializer();

    public OwnerMapInitializer() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, Pair<? extends String, ? extends String>> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22163);
        // A concurrent map is used because it is shared with the heater and refilled from the
        // request callback.
        return proxy.isSupported ? (ConcurrentHashMap) proxy.result : new ConcurrentHashMap<>();
    }
}
