/*
 * Holds one Boolean status as LiveData, scoped to an activity. Companion.getInstance looks the
 * view model up in the activity's ViewModel store through ViewModelUtils, so callers with the same
 * FragmentActivity share one instance and one LiveData. Any other Context gives null. The LiveData
 * is created on first read and holds no value until one is set.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShareStatusViewModel extends ViewModel {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Lazy, so the LiveData exists only after the first getStatus() call.
     */
    public final Lazy statusData = LazyKt.lazy(StatusLiveDataFactory.INSTANCE);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null when the context is not a FragmentActivity; callers must check before use.
         */
        public final ShareStatusViewModel getInstance(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 28339);
            if (proxy.isSupported) {
                return (ShareStatusViewModel) proxy.result;
            }
            return ViewModelUtils.obtainViewModel(context, ShareStatusViewModel.class);
        }
    }

    /**
     * Same LiveData on every call for this view model instance.
     */
    public final MutableLiveData<Boolean> getStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28341);
        if (proxy.isSupported) {
            return (MutableLiveData) proxy.result;
        }
        return (MutableLiveData) this.statusData.getValue();
    }
}
