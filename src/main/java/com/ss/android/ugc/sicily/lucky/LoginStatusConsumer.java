/*
 * Forwards each login-state change from the account stream to the LuckyDog SDK as a logged-in
 * flag; its shared INSTANCE is subscribed in LuckyServiceImpl's onInit, with
 * UserStatusErrorConsumer taking the stream's errors.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.ss.android.ugc.sicily.account.api.LoginState;

import kotlin.Metadata;

@Metadata
public final class LoginStatusConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LoginStatusConsumer INSTANCE = new LoginStatusConsumer<>();

    @Override
    public void accept(Object o) {
        onStatusChanged((LoginState) o);
    }

    public final void onStatusChanged(LoginState loginState) {
        if (PatchProxy.proxy(new Object[]{loginState}, this, changeQuickRedirect, false, 53452).isSupported) {
            return;
        }
        // Only LoginState.LOGIN yields true; every other state, and null, is reported as logged
        // out.
        LuckyDogFacade.onAccountRefresh2(loginState == LoginState.LOGIN);
    }
}
