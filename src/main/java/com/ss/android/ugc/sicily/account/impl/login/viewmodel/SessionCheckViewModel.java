/*
 * Makes sure one-key login has a phone number. checkSession first looks at OneKeyLoginManager's
 * cached security info. If that info lacks a phone, it subscribes to getSecurityPhone on an io
 * thread. sessionValid stays true while the request runs and becomes false when the request ends
 * in any way. If a phone is already cached, sessionValid is simply set to false. The fetched value
 * and any error go to NoOpConsumer and IgnoreErrorConsumer, so here the outcome shows only as
 * sessionValid turning false.
 */
package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.ies.fluent.cache.NoOpConsumer;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.OneKeyLoginManager;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.PhoneSecurityInfo;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.utils.IgnoreErrorConsumer;

import kotlin.Metadata;

@Metadata
public final class SessionCheckViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect quickRedirect;
    public MutableLiveData<Boolean> sessionValid = new MutableLiveData<>();

    public final void checkSession() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46124).isSupported) {
            return;
        }
        PhoneSecurityInfo session = OneKeyLoginManager.INSTANCE.getSecurityInfo();
        // An empty phone is handled the same as missing info, since TextUtils.isEmpty is true for
        // both null and "".
        if (session == null || TextUtils.isEmpty(session.phone)) {
            addDisposable(OneKeyLoginManager.INSTANCE.getSecurityPhone()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void accept(Object o) {
                            onSubscribe((io.reactivex.disposables.Disposable) o);
                        }

                        public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 46121).isSupported) {
                                return;
                            }
                            // Runs on the subscribing thread, which must be the main thread for
                            // setValue.
                            SessionCheckViewModel.this.sessionValid.setValue(Boolean.valueOf(true));
                        }
                    }).doFinally(new io.reactivex.functions.Action() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46122).isSupported) {
                                return;
                            }
                            // Runs after success, error or disposal, so a false value here does
                            // not tell which of them happened.
                            SessionCheckViewModel.this.sessionValid.setValue(Boolean.valueOf(false));
                        }
                    }).subscribe(NoOpConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE));
        } else {
            sessionValid.setValue(Boolean.valueOf(false));
        }
    }
}
