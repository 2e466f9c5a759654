/*
 * Supports the settings screen's cache clearing. clearGeckoCache subscribes to the cache-clear
 * call from BulletServiceProxy on the io scheduler and delivers the result on the main thread. On
 * success it sets successLiveData to true, and on failure it passes the Throwable to
 * errorLiveData. The subscription is handed to appendDisposable. Each live data is built lazily by
 * its factory singleton and then reused, so observers registered in DebugInfoFragment see every
 * later value.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;
import com.ss.android.ugc.sicily.base.DisposableViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class SettingViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect redirector;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these lazies are meant to be first read from a
     * single thread.
     */
    public final Lazy errorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ErrorLiveDataFactory.INSTANCE);
    public final Lazy stateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, StateLiveDataFactory.INSTANCE);
    public final Lazy successLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SuccessLiveDataFactory.INSTANCE);

    public final MutableLiveData<Throwable> errorLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66598);
        return proxy.isSupported ? (MutableLiveData) proxy.result : (MutableLiveData) this.errorLazy.getValue();
    }

    public final MutableLiveData<Boolean> successLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66595);
        return proxy.isSupported ? (MutableLiveData) proxy.result : (MutableLiveData) this.successLazy.getValue();
    }

    public final void clearGeckoCache() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 66596).isSupported) {
            // observeOn the main thread is needed because the callbacks use LiveData.setValue,
            // which must run on the main thread.
            appendDisposable(BulletServiceProxy.instance.clearGeckoCache().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) {
                    onSuccess((Boolean) obj);
                }

                public final void onSuccess(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 66590).isSupported) {
                        // Always stores true, even if the emitted Boolean is false.
                        SettingViewModel.this.successLiveData().setValue(Boolean.valueOf(true));
                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) {
                    onError((Throwable) obj);
                }

                public final void onError(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 66591).isSupported) {
                        // The error is passed on unchanged for the fragment's error observer to
                        // show.
                        SettingViewModel.this.errorLiveData().setValue(th);
                    }
                }
            }));
        }
    }
}
