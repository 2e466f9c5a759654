/*
 * A ViewModel that holds five MutableLiveData holders, each created by its factory's INSTANCE the
 * first time its lazy delegate is read. Companion.getViewModel resolves the instance for a Context
 * through ViewModelUtils, so code that gets it from the same Context reaches the same holders.
 * Getters are defined here for the message, boolean and pair holders. The string and flag
 * delegates are public fields and are read only through their Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.ViewModelUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LikeViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so concurrent first
     * reads still create only one holder per delegate.
     */
    public final Lazy messageLiveData$delegate = LazyKt.lazy(MessageLiveDataFactory.INSTANCE);
    public final Lazy stringLiveData$delegate = LazyKt.lazy(StringLiveDataFactory.INSTANCE);
    public final Lazy booleanLiveData$delegate = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);
    public final Lazy pairLiveData$delegate = LazyKt.lazy(PairLiveDataFactory.INSTANCE);
    /**
     * Comes from a different factory than booleanLiveData$delegate, so the two Boolean holders are
     * distinct objects.
     */
    public final Lazy flagLiveData$delegate = LazyKt.lazy(FlagLiveDataFactory.INSTANCE);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Returns the proxy's result when isSupported; otherwise lets
         * ViewModelUtils.obtainViewModel resolve a LikeViewModel for the given context.
         */
        public final LikeViewModel getViewModel(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16005);
            if (proxy.isSupported) {
                return (LikeViewModel) proxy.result;
            }
            return ViewModelUtils.obtainViewModel(context, LikeViewModel.class);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final MutableLiveData<Message2> getMessageLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16012);
        // The first call runs MessageLiveDataFactory, and later calls return that same holder for
        // this ViewModel's lifetime, unless the proxy supplies another.
        return proxy.isSupported ? (MutableLiveData) proxy.result : (MutableLiveData) this.messageLiveData$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getBooleanLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16011);
        return proxy.isSupported ? (MutableLiveData) proxy.result : (MutableLiveData) this.booleanLiveData$delegate.getValue();
    }

    public final MutableLiveData<Pair<String, Boolean>> getPairLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16015);
        // The pair's first element is a String and its second a Boolean; the holder starts with no
        // value until someone posts one.
        return proxy.isSupported ? (MutableLiveData) proxy.result : (MutableLiveData) this.pairLiveData$delegate.getValue();
    }
}
