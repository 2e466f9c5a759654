/*
 * Hands out a ViewModel, obtained for a given Context through ViewModelUtils, that holds one
 * MutableLiveData of Message2 for observers to share. The LiveData is not built until getLiveData
 * is first called. The Kotlin lazy delegate then runs LiveDataFactory once and returns the same
 * object on every later call.
 */
package com.ss.android.ugc.aweme.im.sdk.checkcode;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.ViewModelUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CheckMsgViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with Kotlin's default synchronized lazy mode, so concurrent first calls to
     * getLiveData still produce a single LiveData.
     */
    public final Lazy liveData$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Callers that pass a Context with the same ViewModel scope receive the same instance, and
         * with it the same LiveData.
         */
        public final CheckMsgViewModel get(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29977);
            if (result.isSupported) {
                return (CheckMsgViewModel) result.result;
            }
            return ViewModelUtils.obtainViewModel(context, CheckMsgViewModel.class);
        }
    }

    @Metadata
    public static final class LiveDataFactory extends Lambda<MutableLiveData<Message2>> implements Function0<MutableLiveData<Message2>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LiveDataFactory INSTANCE = new LiveDataFactory();

        public LiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Message2> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29978);
            if (result.isSupported) {
                return (MutableLiveData) result.result;
            }
            return new MutableLiveData<>();
        }
    }

    /**
     * The cast is needed because the Lazy field is declared without a type argument for its value.
     */
    public final MutableLiveData<Message2> getLiveData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29979);
        if (result.isSupported) {
            return (MutableLiveData) result.result;
        }
        return (MutableLiveData) this.liveData$delegate.getValue();
    }
}
