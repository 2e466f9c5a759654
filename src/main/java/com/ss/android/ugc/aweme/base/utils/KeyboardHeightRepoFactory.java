/*
 * Supplies the Keva repository that holds the keyboard height. INSTANCE is a zero-argument Kotlin
 * function (arity 0 is passed to Lambda) that KeyboardHeightStore hands to LazyKt.lazy. invoke is
 * therefore called when the store first needs the repository, and lazy keeps the result.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class KeyboardHeightRepoFactory extends Lambda<Keva> implements Function0<Keva> {
    public static final KeyboardHeightRepoFactory INSTANCE = new KeyboardHeightRepoFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeyboardHeightRepoFactory() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3498);
        return proxy.isSupported ? (Keva) proxy.result : Keva.getRepo("KeyBoardHeightSp");
    }
}
