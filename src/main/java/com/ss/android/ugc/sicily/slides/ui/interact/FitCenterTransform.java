package com.ss.android.ugc.sicily.slides.ui.interact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.n;
import com.bytedance.lighten.core.o;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FitCenterTransform extends Lambda<n> implements Function1<n, n> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FitCenterTransform INSTANCE = new FitCenterTransform();

    public FitCenterTransform() {
        super(1);
    }

    @Override
    public final n invoke(n request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 67860);
        if (proxy.isSupported) {
            return (n) proxy.result;
        }
        if (!ReverseFlag.instance.isEnabled()) {
            request.a(o.FIT_CENTER);
        }
        return request;
    }
}
