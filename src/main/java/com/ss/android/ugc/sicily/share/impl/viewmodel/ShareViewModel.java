/*
 * Holds two independent signal LiveData objects that carry only Unit, each created on first
 * access, so one part of the share flow can post an event that another part observes. Each getter
 * checks the patch proxy first and otherwise reads its own Lazy field. Each Lazy's initializer is
 * a stateless singleton factory that returns a new MutableLiveData. The two fields never share an
 * instance, so posting to one does not notify observers of the other.
 */
package com.ss.android.ugc.sicily.share.impl.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.base.DisposableViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ShareViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both delegates use LazyThreadSafetyMode.NONE, so first access is not synchronized and should
     * come from a single thread.
     */
    public final Lazy firstLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, FirstLiveDataFactory.INSTANCE);
    public final Lazy secondLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, SecondLiveDataFactory.INSTANCE);

    @Metadata
    public static final class FirstLiveDataFactory extends Lambda<MutableLiveData<Unit>> implements kotlin.jvm.functions.Function0<MutableLiveData<Unit>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FirstLiveDataFactory INSTANCE = new FirstLiveDataFactory();

        public FirstLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Unit> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67289);
            return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
        }
    }

    @Metadata
    public static final class SecondLiveDataFactory extends Lambda<MutableLiveData<Unit>> implements kotlin.jvm.functions.Function0<MutableLiveData<Unit>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SecondLiveDataFactory INSTANCE = new SecondLiveDataFactory();

        public SecondLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Unit> invoke() {
            // This factory is separate from FirstLiveDataFactory, and each Lazy calls its own
            // factory once, so the two getters return different objects.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67288);
            return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
        }
    }

    public final MutableLiveData<Unit> getFirstLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67290);
        // When the proxy does not handle the call, the Lazy builds the LiveData on the first call
        // and returns the cached object afterwards.
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.firstLiveData$delegate.getValue());
    }

    public final MutableLiveData<Unit> getSecondLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67291);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.secondLiveData$delegate.getValue());
    }
}
