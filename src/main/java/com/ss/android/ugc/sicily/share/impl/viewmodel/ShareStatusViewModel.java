/*
 * Holds one lazily created LiveData that carries only Unit, so observers learn that something was
 * posted but receive no data. getStatusLiveData asks the patch proxy first and otherwise returns
 * the object built by the shared factory, and every later call on the same view model returns that
 * same instance.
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
public final class ShareStatusViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LazyThreadSafetyMode.NONE leaves the first read unsynchronized, so two threads reading it at
     * once could each build a separate LiveData.
     */
    public final Lazy statusLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, StatusLiveDataFactory.INSTANCE);

    @Metadata
    public static final class StatusLiveDataFactory extends Lambda<MutableLiveData<Unit>> implements kotlin.jvm.functions.Function0<MutableLiveData<Unit>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final StatusLiveDataFactory INSTANCE = new StatusLiveDataFactory();

        public StatusLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Unit> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67292);
            return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
        }
    }

    public final MutableLiveData<Unit> getStatusLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67293);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.statusLiveData$delegate.getValue());
    }
}
