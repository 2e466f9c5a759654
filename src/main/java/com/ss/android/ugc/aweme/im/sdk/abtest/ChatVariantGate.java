/*
 * Reports two variants of an int: isFirstVariant is true for 1 and isSecondVariant for 2. Each has
 * its own lazy loader, so each lookup runs separately on its first call and is then cached. A
 * value such as 0 or 3 gives false from both.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ChatVariantGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ChatVariantGate instance = new ChatVariantGate();
    public static final Lazy firstVariantLoader = LazyKt.lazy(FirstVariantLoader.INSTANCE);
    public static final Lazy secondVariantLoader = LazyKt.lazy(SecondVariantLoader.INSTANCE);

    public final boolean isFirstVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10328);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) firstVariantLoader.getValue()).booleanValue();
    }

    public final boolean isSecondVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10327);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) secondVariantLoader.getValue()).booleanValue();
    }
}
