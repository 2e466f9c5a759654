/*
 * Supplies the lazy value behind OnlineUserViewHolder's online flag through one shared INSTANCE.
 * invoke returns readFlag, which yields FlagConfig2.INSTANCE.isAlwaysDisabled(); when PatchProxy
 * reports the call as supported, its Boolean result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagConfig2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OnlineEnabledProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OnlineEnabledProvider INSTANCE = new OnlineEnabledProvider();

    public OnlineEnabledProvider() {
        // An arity of 0 marks this as a no-argument function for Kotlin's Lambda base, which
        // matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return readFlag();
    }

    public final boolean readFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27547);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : FlagConfig2.INSTANCE.isAlwaysDisabled();
    }
}
