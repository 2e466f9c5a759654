/*
 * Holds one lazily created MutableLiveData<Boolean> per view model and a helper that fetches the
 * view model from a Context. BooleanLiveDataFactory makes the LiveData on the first
 * getStateLiveData call, and later calls return that same instance. It starts with no value, so
 * observers receive nothing until a value is set or posted.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.ViewModelUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ChatStateViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final Lazy stateLiveData;

    public ChatStateViewModel() {
        this.stateLiveData = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);
    }

    /**
     * Unless PatchProxy supplies a result, this reads the Lazy. Kotlin's default lazy is
     * synchronized, so the LiveData is created once even when threads race.
     */
    public final MutableLiveData<Boolean> getStateLiveData() {
        Object o;
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12107);
        if (result.isSupported) {
            o = result.result;
        } else {

            o = this.stateLiveData.getValue();
        }

        return (MutableLiveData) o;
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes this class to ViewModelUtils.obtainViewModel. Two calls share the same state only
         * when that helper hands back the same instance for both contexts.
         */
        public final ChatStateViewModel getViewModel(Context context) {
            Object temp;
            PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, this,
                    changeQuickRedirect, false, 12105);
            if (result.isSupported) {
                temp = result.result;
            } else {

                temp = ViewModelUtils.obtainViewModel(context,ChatStateViewModel.class);
            }

            return (ChatStateViewModel)temp;
        }
    }
}
