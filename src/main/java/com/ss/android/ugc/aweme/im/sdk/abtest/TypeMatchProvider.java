/*
 * Lazy body for ImTypeExperiment.typeMatchLazy: true when d_2.a().b(ImTypeExperiment.class) equals
 * the type returned by ImTypeExperiment.getType.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeMatchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TypeMatchProvider INSTANCE = new TypeMatchProvider();

    public TypeMatchProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // The Lazy calls invoke, which boxes the primitive result of provideTypeMatch.
        return Boolean.valueOf(provideTypeMatch());
    }

    public final boolean provideTypeMatch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10302);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // getType ignores its argument and returns the static type as read now; with type 1, a
        // returned 1 gives true and 0 gives false.
        if (imsaas.com.bytedance.a.a.d_2.a().b(ImTypeExperiment.class) == ImTypeExperiment.getType(ImTypeExperiment.instance)) {
            return true;
        }
        return false;
    }
}
