/*
 * Runs account logins and publishes their progress, outcome and errors as LiveData. Each of the
 * three entry points records a LoginType and hands a login Single to subscribeLogin.
 * subscribeLogin refuses to start when m.b is false for the app context. Otherwise it maps the
 * login result to a fresh profile fetch and keeps loadingState true while the subscription is
 * active. On success it stores the user through saveLoginResult; on failure it posts the error.
 * The user from the profile response, not the login Single's own value, is what reaches the stores
 * and userLiveData.
 */
package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.account.api.LoginType;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.storage.UserStore;
import com.ss.android.ugc.sicily.account.impl.verify.AuthProvider;
import com.ss.android.ugc.sicily.account.impl.verify.CertRetryFunction;
import com.ss.android.ugc.sicily.common.model.ApiException;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class AccountLoginViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by each entry point before subscribeLogin runs, so it keeps the requested type even when
     * the network check stops the login. It is not read in this class.
     */
    public LoginType loginType;
    /**
     * True from subscription until the chain ends by success, error or disposal.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<UserStruct> userLiveData = new MutableLiveData<>();
    /**
     * Receives the no-network ApiException synchronously through setValue, and stream errors later
     * through postValue.
     */
    public MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

    public final void loginWithOneKey() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46109).isSupported) {
            return;
        }
        loginType = LoginType.ONE_KEY;
        subscribeLogin(AuthProvider.INSTANCE.getAuthState());
    }

    private final void subscribeLogin(Single<?> loginResult) {
        if (PatchProxy.proxy(new Object[]{loginResult}, this, quickRedirect, false, 46105).isSupported) {
            return;
        }
        // When m.b is false for the app context, an ApiException with code -1 and the
        // network-unavailable text is set. loginResult is then never subscribed, and loadingState
        // stays untouched.
        if (!m.b(DisplayUtils.getAppContext())) {
            errorLiveData.setValue(new ApiException(-1, DisplayUtils.getString(R.string.account_network_unavailable)));
            return;
        }
        // map sits above subscribeOn, so the profile fetch runs on whatever thread delivers
        // loginResult's value. subscribeOn only moves the subscription to an io thread. The
        // success and error consumers below observeOn run on the main thread, which their setValue
        // calls need.
        addDisposable(loginResult
                .map((Function) LoginResultMapper.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        onSubscribe((io.reactivex.disposables.Disposable) o);
                    }

                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 46095).isSupported) {
                            return;
                        }
                        // doOnSubscribe runs on the thread that calls subscribe, which is the
                        // caller of the entry point. setValue here therefore expects that caller
                        // to be on the main thread.
                        loadingState.setValue(Boolean.valueOf(true));
                    }
                }).doFinally(new io.reactivex.functions.Action() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46096).isSupported) {
                            return;
                        }
                        // doFinally runs after the success or error consumer returns. On success,
                        // userLiveData observers see the user while loadingState is still true. On
                        // error, the posted value arrives on a later main-thread pass, after
                        // loadingState is already false.
                        loadingState.setValue(Boolean.valueOf(false));
                    }
                }).subscribe(new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        handleUserProfile((SicilyBffBasicClient.UserProfileSelfResponse) o);
                    }

                    public final void handleUserProfile(SicilyBffBasicClient.UserProfileSelfResponse profile) {
                        if (PatchProxy.proxy(new Object[]{profile}, this, quickRedirect, false, 46097).isSupported) {
                            return;
                        }
                        // Only the user part of the profile response is kept.
                        saveLoginResult(profile.user);
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 46098).isSupported) {
                            return;
                        }
                        postLoginError(error);
                    }
                }));
    }

    /** Ignores the upstream value and loads the profile of the logged-in user. */
    @Metadata
    public static final class LoginResultMapper<T, R> implements Function {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The mapper holds no state, so one shared instance serves every subscribeLogin chain.
         */
        public static final LoginResultMapper INSTANCE = new LoginResultMapper<>();

        @Override
        public Object apply(Object it) {
            return map(it);
        }

        public final SicilyBffBasicClient.UserProfileSelfResponse map(Object it) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 46094);
            // fetchAccountInfo is called synchronously and its return value becomes the Single's
            // value. An exception thrown from it ends the chain in the error consumer.
            return (SicilyBffBasicClient.UserProfileSelfResponse) (result.isSupported ? result.result : AuthProvider.INSTANCE.fetchAccountInfo());
        }
    }

    /**
     * The user is saved to UserStore first, then to AccountStore, then published: LOGIN to the
     * account's status observers, the user to the listener of the login's caller. Observers of
     * userLiveData are notified only after both stores hold the user.
     */
    private final void saveLoginResult(UserStruct user) {
        if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 46108).isSupported) {
            return;
        }
        UserStore.instance.saveUser(user);
        AccountStore.INSTANCE.setUser(user);
        AccountStore.INSTANCE.getUserStatusSubject().onNext(LoginState.LOGIN);
        AccountStore.INSTANCE.getListenerDelegate().onUserChanged(user);
        userLiveData.setValue(user);
    }

    private final void postLoginError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, quickRedirect, false, 46106).isSupported) {
            return;
        }
        // postValue can be called from any thread and delivers later on the main thread. If
        // several errors are posted before delivery, only the last is seen.
        errorLiveData.postValue(e);
    }

    public final void loginFromActivity(Activity activity, LoginType type) {
        if (PatchProxy.proxy(new Object[]{activity, type}, this, quickRedirect, false, 46102).isSupported) {
            return;
        }
        // The caller supplies the LoginType, and the activity is handed to AuthProvider to build
        // the login Single.
        loginType = type;
        subscribeLogin(AuthProvider.INSTANCE.loginWithDouyin(activity));
    }

    public final void loginWithMobile(String code, String phone) {
        if (PatchProxy.proxy(new Object[]{code, phone}, this, quickRedirect, false, 46104).isSupported) {
            return;
        }
        loginType = LoginType.MOBILE;
        // The same params map is given to postRequest and to CertRetryFunction, so both work on
        // one shared map across retries.
        HashMap params = new HashMap();
        subscribeLogin(AuthProvider.INSTANCE.postRequest(code, phone, params)
                .retryWhen(new CertRetryFunction(params)));
    }
}
