/*
 * Supplies the Keva repository named "safe_mode", opened with the argument 1, as a zero-argument
 * Kotlin function, so that a lazy holder can wait to open it until it is first needed.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class KevaRepoFactory extends Lambda<Keva> implements Function0<Keva> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KevaRepoFactory INSTANCE = new KevaRepoFactory();

    public KevaRepoFactory() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        // When PatchProxy reports the call as supported, its result replaces the repository
        // lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65699);
        return proxy.isSupported ? (Keva) proxy.result : Keva.getRepo("safe_mode", 1);
    }
}
