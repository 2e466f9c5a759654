package com.ss.android.ugc.sicily.share.impl.viewmodel;

import androidx.lifecycle.s;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.tabswitch.DisposableViewModel;

import kotlin.ab;
import kotlin.e.b.q;
import kotlin.i_2;
import kotlin.j_2;
import kotlin.n;
import kotlin.o;

@o
public final class ShareStatusViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final i_2 statusLiveData$delegate = j_2.a(n.NONE, StatusLiveDataFactory.INSTANCE);

    @o
    public static final class StatusLiveDataFactory extends q<s<ab>> implements kotlin.e.a.a_2<s<ab>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final StatusLiveDataFactory INSTANCE = new StatusLiveDataFactory();

        public StatusLiveDataFactory() {
            super(0);
        }

        @Override
        public final s<ab> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67292);
            return proxy.isSupported ? (s) proxy.result : new s<>();
        }
    }

    /**
     * Always goes through the delegate rather than the factory, so repeat calls see the delegate's
     * stored instance.
     */
    public final s<ab> getStatusLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67293);
        return (s) (proxy.isSupported ? proxy.result : this.statusLiveData$delegate.getValue());
    }
}
