/*
 * Process-wide IAccount that forwards every call to one delegate, which AccountImpl builds when
 * the class is first initialised. Each method first passes its arguments to PatchProxy.proxy
 * together with the static redirect field. If the result reports isSupported, that result is cast
 * and returned, or a void call simply ends, and the delegate is never reached. Otherwise the same
 * arguments go unchanged to the matching delegate method. The class keeps no state of its own
 * beyond the delegate, so login state, observables and saved users all live behind it.
 */
package com.ss.android.ugc.sicily.account.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.dismiss.DismissEvent;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class AccountProxy2 implements IAccount {
    /**
     * Shared static hook that every method here hands to PatchProxy; it decides whether any call
     * is diverted before it reaches the delegate.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Eager singleton built during class initialisation, so the first use of AccountProxy2 also
     * runs the AccountImpl factory behind delegate.
     */
    public static final AccountProxy2 shared = new AccountProxy2();
    /**
     * Built once per AccountProxy2 instance by calling the AccountImpl factory with false; every
     * call made through shared reaches this same object.
     */
    public final IAccount delegate = AccountImpl.createIAccountbyMonsterPlugin(false);

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void addConfigHost(List<String> list) {
        // A void method can only be diverted, not answered: when the patch reports isSupported,
        // the delegate call below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{list}, this, redirect, false, 45703).isSupported) {
            return;
        }
        this.delegate.addConfigHost(list);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void checkAccountSessionExpiredDialog(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, redirect, false, 45701).isSupported) {
            return;
        }
        this.delegate.checkAccountSessionExpiredDialog(context, intent);
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public String currentSceUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45686);
        // The patch result must be a String or null here, or the cast throws ClassCastException; a
        // null result is returned as is.
        return proxy.isSupported ? (String) proxy.result : this.delegate.currentSceUid();
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public String currentUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45694);
        return proxy.isSupported ? (String) proxy.result : this.delegate.currentUid();
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public UserStruct currentUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45702);
        return proxy.isSupported ? (UserStruct) proxy.result : this.delegate.currentUser();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<DismissEvent> getDialogDismissObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45692);
        // The cast is to the raw Observable, so a patch result with the wrong element type is
        // caught only later, when a subscriber uses the items.
        return proxy.isSupported ? (Observable) proxy.result : this.delegate.getDialogDismissObservable();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Map<String, String> getHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45690);
        return proxy.isSupported ? (Map) proxy.result : this.delegate.getHeaders();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public String getTTToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45687);
        return proxy.isSupported ? (String) proxy.result : this.delegate.getTTToken();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<VerifyStatus> getUserAuthStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45700);
        return proxy.isSupported ? (Observable) proxy.result : this.delegate.getUserAuthStatus();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public String getUserBindMobileNum() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45698);
        return proxy.isSupported ? (String) proxy.result : this.delegate.getUserBindMobileNum();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public <T> T getUserPrivacySetting(String str, T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, t}, this, redirect, false, 45697);
        // The cast to T is unchecked and erased, so a patch result of another type passes here and
        // fails only where the caller uses it as T. The fallback value t goes to the delegate
        // untouched.
        return proxy.isSupported ? (T) proxy.result : this.delegate.getUserPrivacySetting(str, t);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void initAccount() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 45693).isSupported) {
            return;
        }
        this.delegate.initAccount();
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45704);
        // The patch result is unboxed, so for the boolean methods it must be a non-null Boolean,
        // or the call throws.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.delegate.isLogin();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public boolean isMe(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, redirect, false, 45689);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.delegate.isMe(str);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void login(FragmentActivity fragmentActivity, LoginInfo loginInfo, AccountListener accountListener) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, loginInfo, accountListener}, this, redirect, false, 45683).isSupported) {
            return;
        }
        // All three arguments, the listener included, go straight to the delegate, so any callback
        // on accountListener comes from the delegate and not from this proxy.
        this.delegate.login(fragmentActivity, loginInfo, accountListener);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void notifyDismissEvent(DismissEvent dismissEvent) {
        if (PatchProxy.proxy(new Object[]{dismissEvent}, this, redirect, false, 45699).isSupported) {
            return;
        }
        this.delegate.notifyDismissEvent(dismissEvent);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void notifyUserUpdate(UserStruct userStruct, Set<String> set) {
        if (PatchProxy.proxy(new Object[]{userStruct, set}, this, redirect, false, 45691).isSupported) {
            return;
        }
        // The string set travels with the user as the same reference; this proxy does not inspect
        // it.
        this.delegate.notifyUserUpdate(userStruct, set);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<UserStruct> observeUserUpdate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45684);
        return proxy.isSupported ? (Observable) proxy.result : this.delegate.observeUserUpdate();
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public void saveUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, redirect, false, 45695).isSupported) {
            return;
        }
        // A user written through the proxy and a later currentUser read both reach the same
        // delegate.
        this.delegate.saveUser(userStruct);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public boolean tryShowInterestDialog(FragmentActivity fragmentActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, redirect, false, 45696);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.delegate.tryShowInterestDialog(fragmentActivity);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Single<?> logout(LogoutReason logoutReason, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logoutReason, bundle}, this, redirect, false, 45688);
        // Returns whatever Single the patch or the delegate yields;
        // IAccount.LogoutDefaults.logoutWithDefaults ends up here when it is given shared.
        return proxy.isSupported ? (Single) proxy.result : this.delegate.logout(logoutReason, bundle);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<LoginState> userStatusChange() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45685);
        return proxy.isSupported ? (Observable) proxy.result : this.delegate.userStatusChange();
    }
}
