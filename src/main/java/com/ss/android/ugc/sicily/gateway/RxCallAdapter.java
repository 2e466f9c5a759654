package com.ss.android.ugc.sicily.gateway;

import c.a.m_2;
import c.a.n;
import c.a.o;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.b_2;

import kotlin.Metadata;

@Metadata
public final class RxCallAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Runs the call when subscribed, emits the response body once and then completes.
    public static final <T> m_2<T> toObservable(final b_2<T> call) {
        // A supported patch result replaces the whole method body and is returned as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{call}, null, changeQuickRedirect, true, 50414);
        if (proxyResult.isSupported) {
            return (m_2) proxyResult.result;
        }
        m_2<T> observable = m_2.a(new o() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(n emitter) {
                // The subscribe body has its own patch check: when supported, nothing is executed
                // or emitted.
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 50413).isSupported) {
                    return;
                }
                // Nothing here catches an exception from execute(), so it propagates out of
                // subscribe.
                emitter.a(call.execute().b);
                emitter.a();
            }
        });
        return observable;
    }
}
