package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the object behind MessagePrefetcher.disposables. Each invoke returns a new one, and the
 * lazy field calls it once per prefetcher.
 */
@Metadata
public final class DisposableFactory extends Lambda<c.a.b.a_2> implements Function0<c.a.b.a_2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DisposableFactory INSTANCE = new DisposableFactory();

    @Override
    public final c.a.b.a_2 invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14484);
        if (result.isSupported) {
            return (c.a.b.a_2) result.result;
        }
        return new c.a.b.a_2();
    }

    public DisposableFactory() {
        super(0);
    }
}
