/*
 * Requests an SMS verification code for a phone number and reports the outcome through
 * loadingState, resultLiveData and errorLiveData. sendVerifyCode checks m.b, strips spaces from
 * the number and builds a Single from SmsRequestSource. SmsRequestSource calls c_2.a().a with the
 * phone, 24, a params map and a callback, whose d and a methods complete the Single with onSuccess
 * or onError. On failure, retryWhen with CertRetryFunction can resubscribe the source, using the
 * same params map. The stripped number stays in phone for later reads.
 */
package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.a.a.a.d_2;
import com.bytedance.sdk.a.f.a.e;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.result.AccountResult;
import com.ss.android.ugc.sicily.account.impl.verify.CertRetryFunction;
import com.ss.android.ugc.sicily.common.model.ApiException;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class VerifyCodeViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the last successful response. A null response never reaches it, because
     * SmsRequestSource turns null into an error.
     */
    public MutableLiveData<d_2<e>> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Starts empty and is overwritten with the stripped number on each call that passes the m.b
     * check.
     */
    public String phone = "";

    public final void sendVerifyCode(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, quickRedirect, false, 46119).isSupported) {
            return;
        }
        // If m.b is false for the app context, only the error is set; neither loadingState nor
        // phone changes.
        if (!m.b(DisplayUtils.getAppContext())) {
            errorLiveData.setValue(new ApiException(-1, DisplayUtils.getString(R.string.account_network_unavailable)));
            return;
        }
        // Set here before the Single exists and again in doOnSubscribe, so observers may receive
        // true twice.
        loadingState.setValue(true);
        // Keeps the number without spaces.
        this.phone = StringsKt.replace(phone, " ", "", false);
        // One map instance goes to both SmsRequestSource and CertRetryFunction. A retried request
        // is therefore sent with whatever the map holds at that point.
        HashMap requestParams = new HashMap();
        Single<d_2<e>> subscribeOn = Single.create(new SmsRequestSource(this.phone, requestParams));
        addDisposable(subscribeOn
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        onSubscribe((io.reactivex.disposables.Disposable) o);
                    }

                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 46113).isSupported) {
                            return;
                        }
                        loadingState.setValue(true);
                    }
                }).doFinally(new io.reactivex.functions.Action() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46114).isSupported) {
                            return;
                        }
                        loadingState.setValue(false);
                    }
                }).retryWhen(new CertRetryFunction(requestParams))
                .subscribe(new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        onResult((d_2) o);
                    }

                    public final void onResult(d_2<e> modelRequest) {
                        if (PatchProxy.proxy(new Object[]{modelRequest}, this, quickRedirect, false, 46115).isSupported) {
                            return;
                        }
                        resultLiveData.setValue(modelRequest);
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 46116).isSupported) {
                            return;
                        }
                        errorLiveData.setValue(error);
                    }
                }));
    }

    @Metadata
    public static final class SmsRequestSource<T> implements SingleOnSubscribe<d_2<e>> {
        public static ChangeQuickRedirect quickRedirect;

        private final HashMap params;
        private final String phone;

        public SmsRequestSource(String phone, HashMap params) {
            this.phone = phone;
            this.params = params;
        }

        @Override
        public final void subscribe(final SingleEmitter<d_2<e>> emitter) {
            if (PatchProxy.proxy(new Object[]{emitter}, this, quickRedirect, false, 46112).isSupported) {
                return;
            }
            // Each subscription sends one request. The callback object below is the only place the
            // emitter is completed.
            com.bytedance.sdk.a.d.c_2.a().a(phone, 24, params, new com.bytedance.sdk.a.f.b.a.b_2() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void e(com.bytedance.sdk.a.a.a.b_2 apiRequest) {
                    // e receives the wider b_2 type and forwards it to d after a cast.
                    d((d_2) apiRequest);
                }

                @Override
                public void d(d_2<e> modelRequest) {
                    if (PatchProxy.proxy(new Object[]{modelRequest}, this, quickRedirect, false, 46111).isSupported) {
                        return;
                    }
                    // A null response becomes an AccountResult error with code -1, so the success
                    // path never sees null.
                    if (modelRequest == null) {
                        emitter.onError(new AccountResult(-1, null, 2, null));
                    } else {
                        emitter.onSuccess(modelRequest);
                    }
                }

                @Override
                public void a(d_2<e> modelRequest, int errorCode) {
                    if (PatchProxy.proxy(new Object[]{modelRequest, errorCode}, this, quickRedirect, false, 46110).isSupported) {
                        return;
                    }
                    String message;
                    // The message is the response's g field. It falls back to the generic
                    // request-failed string when the response or g is null. errorCode is passed
                    // through unchanged.
                    if (modelRequest == null || (message = modelRequest.g) == null) {
                        message = DisplayUtils.getString(R.string.account_request_failed);
                    }
                    AccountResult result = new AccountResult(errorCode, message);
                    // The error also carries the response's i field and the whole response, with i
                    // left null when there is no response.
                    result.setRawJSONObject(modelRequest != null ? modelRequest.i : null);
                    result.setErrorResponse(modelRequest);
                    emitter.onError(result);
                }
            });
        }
    }
}
