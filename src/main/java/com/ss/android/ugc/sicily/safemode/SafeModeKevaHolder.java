/*
 * Gives callers the safe-mode Keva repository through getKeva, which delegates to resolveKeva,
 * which reads a Kotlin lazy value built from KevaRepoFactory, so the repository is opened on the
 * first call only.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SafeModeKevaHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * LazyKt.lazy uses synchronized initialization by default, so concurrent first calls still
     * open a single repository.
     */
    public static final Lazy kevaLazy = LazyKt.lazy(KevaRepoFactory.INSTANCE);

    public static final Keva getKeva() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 65701);
        return proxy.isSupported ? (Keva) proxy.result : resolveKeva();
    }

    public static final Keva resolveKeva() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 65700);
        return (Keva) (proxy.isSupported ? proxy.result : kevaLazy.getValue());
    }
}
