/*
 * Supplier used as a Kotlin lazy initializer: invoke opens the Keva repository named
 * "TeenageModeSetting" from the application context. TeenageModeManager.kevaLazy wraps the shared
 * INSTANCE, so the repository is opened on first use and then reused.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class KevaInitializer extends Lambda<Keva> implements Function0<Keva> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KevaInitializer INSTANCE = new KevaInitializer();

    public KevaInitializer() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final Keva invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9882);
        if (proxy.isSupported) {
            return (Keva) proxy.result;
        }
        return Keva.getRepoFromSp(AppContextManager.INSTANCE.getApplicationContext(), "TeenageModeSetting", 0);
    }
}
