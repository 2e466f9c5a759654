package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the object behind ChatRoomLiveStateManager's disposables; each call builds a new
 * instance, and the lazy holder calls it once.
 */
public final class DisposableFactory extends Lambda<c.a.b.a_2> implements Function0<c.a.b.a_2> {

    public static final DisposableFactory INSTANCE = new DisposableFactory();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final c.a.b.a_2 invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15145);
        if (proxy.isSupported) {
            return (c.a.b.a_2) proxy.result;
        }
        return new c.a.b.a_2();
    }

    public DisposableFactory() {
        super(0);
    }
}
