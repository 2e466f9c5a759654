package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import androidx.lifecycle.s;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.e.a.Function0;
import kotlin.e.b.Lambda;

/**
 * Factory for the loading holder, passed to LazyKt.lazy. Each invoke returns a new instance unless
 * PatchProxy supplies one, so view models sharing INSTANCE share no state.
 */
@Metadata
public final class BooleanLiveDataFactory extends Lambda<s<Boolean>> implements Function0<s<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66516);
        return proxy.isSupported ? (s) proxy.result : new s<>();
    }
}
