/*
 * Stateless IAccount that holds no account and does no work. Its queries return empty strings,
 * null or false, its void methods do nothing beyond an optional PatchProxy check, and its stream-
 * or map-returning methods build a fresh empty one on each call. The methods that consult
 * PatchProxy return the patch result instead when it reports isSupported; the rest give fixed
 * answers that no patch changes. Nothing passed in, such as a saved user or a dismiss event, is
 * kept, so later reads never see it.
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
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.MapsKt;

@Metadata
public final class AccountServiceDefault implements IAccount {
    /**
     * Static hook that the PatchProxy-checking methods pass along; the methods that return
     * constants never read it.
     */
    public static ChangeQuickRedirect redirect;

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public String currentSceUid() {
        return "";
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public String currentUid() {
        return "";
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public UserStruct currentUser() {
        // Null is the only query answer here that callers must check; isLogin stays false to match
        // it.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void addConfigHost(List<String> list) {
        // Only the PatchProxy check runs; the host list is neither stored nor forwarded.
        if (PatchProxy.proxy(new Object[]{list}, this, redirect, false, 45715).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void checkAccountSessionExpiredDialog(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, redirect, false, 45714).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<DismissEvent> getDialogDismissObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45713);
        // A new PublishSubject is made on each call and no reference is kept, so nothing ever
        // emits on it; notifyDismissEvent does not reach it either.
        return proxy.isSupported ? (Observable) proxy.result : io.reactivex.subjects.PublishSubject.create();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Map<String, String> getHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45710);
        // Kotlin's emptyMap is read-only, so callers must not try to add headers to the returned
        // map.
        return proxy.isSupported ? (Map) proxy.result : MapsKt.emptyMap();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public String getTTToken() {
        return "";
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<VerifyStatus> getUserAuthStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45711);
        // BehaviorSubject.create() has no initial value, so a subscriber gets no VerifyStatus at
        // all, not even NOT_VERIFY; the subject is new on each call.
        return proxy.isSupported ? (Observable) proxy.result : io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public String getUserBindMobileNum() {
        return "";
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public <T> T getUserPrivacySetting(String str, T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, t}, this, redirect, false, 45705);
        // Returns the supplied default t unless a patch answers.
        return proxy.isSupported ? (T) proxy.result : t;
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void initAccount() {
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public boolean isLogin() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public boolean isMe(String str) {
        return false;
    }

    /**
     * The listener is neither stored nor invoked, so onDismiss and onUserChanged never fire
     * through this class.
     */
    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void login(FragmentActivity fragmentActivity, LoginInfo loginInfo, AccountListener accountListener) {
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void notifyDismissEvent(DismissEvent dismissEvent) {
        if (PatchProxy.proxy(new Object[]{dismissEvent}, this, redirect, false, 45709).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public void notifyUserUpdate(UserStruct userStruct, Set<String> set) {
        // The user and the set are dropped, so observeUserUpdate subscribers never see this
        // update.
        if (PatchProxy.proxy(new Object[]{userStruct, set}, this, redirect, false, 45712).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<UserStruct> observeUserUpdate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45707);
        return proxy.isSupported ? (Observable) proxy.result : io.reactivex.subjects.PublishSubject.create();
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountQuery
    public void saveUser(UserStruct userStruct) {
        // The user is not kept, so currentUser still returns null afterwards.
        if (PatchProxy.proxy(new Object[]{userStruct}, this, redirect, false, 45716).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public boolean tryShowInterestDialog(FragmentActivity fragmentActivity) {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Single<?> logout(LogoutReason logoutReason, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logoutReason, bundle}, this, redirect, false, 45708);
        // Emits the boxed Integer 0 at once, so a caller that waits on logout goes on immediately.
        return proxy.isSupported ? (Single) proxy.result : Single.just((Object) 0);
    }

    @Override // com.ss.android.ugc.sicily.account.api.IAccount
    public Observable<LoginState> userStatusChange() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45706);
        // Fresh BehaviorSubject with no initial value: no LoginState, not even LOGOUT, reaches
        // subscribers.
        return proxy.isSupported ? (Observable) proxy.result : io.reactivex.subjects.BehaviorSubject.create();
    }
}
