/*
 * A ViewModel that exposes one MutableLiveData of NoticeIDStruct, created on first request.
 * Companion.getInstance fetches the view model through ViewModelProviders for a FragmentActivity.
 * Every caller using the same activity therefore gets the same instance and observes the same
 * LiveData.
 */
package com.ss.android.ugc.aweme.notification.general.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notification.general.model.NoticeIDStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class NoticeTabViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so the LiveData is
     * created once even when several threads read it first.
     */
    public final Lazy liveDataHolder = LazyKt.lazy(LiveDataInitializer.INSTANCE);

    public final MutableLiveData<NoticeIDStruct> getLiveData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34366);
        return (MutableLiveData) (result.isSupported ? result.result : liveDataHolder.getValue());
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

        /**
         * Returns null for a null activity instead of failing, so callers must check the result.
         */
        public final NoticeTabViewModel getInstance(FragmentActivity fragmentActivity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 34364);
            if (result.isSupported) {
                return (NoticeTabViewModel) result.result;
            }
            if (fragmentActivity == null) {
                return null;
            }
            return ViewModelProviders.of(fragmentActivity).get(NoticeTabViewModel.class);
        }
    }

    @Metadata
    public static final class LiveDataInitializer extends Lambda<MutableLiveData<NoticeIDStruct>> implements Function0<MutableLiveData<NoticeIDStruct>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

        @Override
        public final MutableLiveData<NoticeIDStruct> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34365);
            if (result.isSupported) {
                return (MutableLiveData) result.result;
            }
            return new MutableLiveData<>();
        }

        public LiveDataInitializer() {
            super(0);
        }
    }
}
