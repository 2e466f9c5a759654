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
public final class ShareViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final i_2 firstLiveData$delegate = j_2.a(n.NONE, FirstLiveDataFactory.INSTANCE);
    public final i_2 secondLiveData$delegate = j_2.a(n.NONE, SecondLiveDataFactory.INSTANCE);

    @o
    public static final class FirstLiveDataFactory extends q<s<ab>> implements kotlin.e.a.a_2<s<ab>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FirstLiveDataFactory INSTANCE = new FirstLiveDataFactory();

        public FirstLiveDataFactory() {
            super(0);
        }

        @Override
        public final s<ab> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67289);
            return proxy.isSupported ? (s) proxy.result : new s<>();
        }
    }

    @o
    public static final class SecondLiveDataFactory extends q<s<ab>> implements kotlin.e.a.a_2<s<ab>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SecondLiveDataFactory INSTANCE = new SecondLiveDataFactory();

        public SecondLiveDataFactory() {
            super(0);
        }

        @Override
        public final s<ab> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67288);
            return proxy.isSupported ? (s) proxy.result : new s<>();
        }
    }

    /**
     * Always reads through the delegate, so callers share whatever instance it keeps.
     */
    public final s<ab> getFirstLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67290);
        return (s) (proxy.isSupported ? proxy.result : this.firstLiveData$delegate.getValue());
    }

    /**
     * Independent of the first holder. It comes from its own factory and delegate.
     */
    public final s<ab> getSecondLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67291);
        return (s) (proxy.isSupported ? proxy.result : this.secondLiveData$delegate.getValue());
    }
}
