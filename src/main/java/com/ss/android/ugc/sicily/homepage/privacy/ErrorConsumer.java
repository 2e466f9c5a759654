package com.ss.android.ugc.sicily.homepage.privacy;

import c.a.d.f;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements f {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public final void handleError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 53171);
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
