/*
 * Holds login-page state: the LoginInfo, the selected LoginMethod, a stateLiveData flag and the
 * submitClicked signal. The LoginMethod is kept both as a plain field and as loginMethodLiveData.
 * The only behavior is setLoginMethod, which assigns the plain field.
 */
package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.LoginInfo;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.base.DisposableViewModel;

import kotlin.Metadata;

@Metadata
public final class LoginInfoViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect quickRedirect;
    public LoginInfo loginInfo;
    public final MutableLiveData<LoginMethod> loginMethodLiveData = new MutableLiveData<>();
    /**
     * Stays DY_LOGIN until setLoginMethod is called.
     */
    public LoginMethod loginMethod = LoginMethod.DY_LOGIN;
    public MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    /**
     * Set to true by each tap on the submit button of a login page.
     */
    public final MutableLiveData<Boolean> submitClicked = new MutableLiveData<>();

    public final void setLoginMethod(LoginMethod method) {
        if (PatchProxy.proxy(new Object[]{method}, this, quickRedirect, false, 46127).isSupported) {
            return;
        }
        // Only the field changes. loginMethodLiveData is not updated, so its observers are not
        // notified.
        this.loginMethod = method;
    }
}
