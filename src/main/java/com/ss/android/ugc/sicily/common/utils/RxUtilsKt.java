package com.ss.android.ugc.sicily.common.utils;

import c.a.m_2;
import c.a.b.b_2;
import c.a.d.f;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RxUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void release(b_2 disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, null, changeQuickRedirect, true, 49545).isSupported) {
            return;
        }
    }

    // 订阅时忽略所有错误
    public static final <T> b_2 subscribeIgnoreError(m_2<T> source, f<? super T> subscriber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, subscriber}, null, changeQuickRedirect, true, 49546);
        if (proxyResult.isSupported) {
            return (b_2) proxyResult.result;
        }
        // The shared IgnoreErrorConsumer is passed as the error handler, so an error ends the
        // subscription silently.
        return source.a(subscriber, IgnoreErrorConsumer.INSTANCE);
    }
}
