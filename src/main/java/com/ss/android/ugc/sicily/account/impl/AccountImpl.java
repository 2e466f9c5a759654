/*
 * Implements the account API as a thin facade: most methods first ask the PatchProxy hotfix hook
 * and return its result when isSupported is true, and otherwise delegate to AccountStore,
 * TokenManager, CacheManager, LogoutManager, FaceVerifyManager, OneKeyLoginManager,
 * InterestDiffUtil or LoginActivity. User state lives in AccountStore, while login status, uid and
 * mobile come from the passport cache. currentUser stays null until initAccount loads the stored
 * user or saveUser sets one. The only state kept here is dismiss events, held in a subject that
 * replays the latest one.
 */
package com.ss.android.ugc.sicily.account.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.passport.cache.CacheManager;
import com.ss.android.account.AccountConfig;
import com.ss.android.token.TokenManager;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.account.api.AccountListener;
import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.api.LoginInfo;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.account.dismiss.DismissEvent;
import com.ss.android.ugc.sicily.account.impl.sdkinit.TokenSdkInitializer;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.account.impl.logout.LogoutManager;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.OneKeyLoginManager;
import com.ss.android.ugc.sicily.account.impl.faceverify.FaceVerifyManager;
import com.ss.android.ugc.sicily.account.impl.faceverify.PrivacySettings;
import com.ss.android.ugc.sicily.account.impl.util.InterestDiffUtil;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AccountImpl implements IAccount {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * BehaviorSubject keeps the latest DismissEvent, so a subscriber that arrives after
     * notifyDismissEvent still receives it.
     */
    public final io.reactivex.subjects.BehaviorSubject<DismissEvent> dismissObservable = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    public Observable<DismissEvent> getDialogDismissObservable() {
        // Returned typed as Observable without a PatchProxy check; events are pushed in through
        // notifyDismissEvent.
        return this.dismissObservable;
    }

    @Override
    public String currentSceUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45744);
        // The sce uid is read from the passport cache through AccountStore, not from the stored
        // UserStruct.
        return proxy.isSupported ? (String) proxy.result : AccountStore.INSTANCE.currentSceUid();
    }

    @Override
    public String currentUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45751);
        // Read from the passport cache as String.valueOf of its uid, independently of the
        // UserStruct held in AccountStore.
        return proxy.isSupported ? (String) proxy.result : AccountStore.INSTANCE.currentUid();
    }

    @Override
    public UserStruct currentUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45759);
        // Returns AccountStore's in-memory user, which is null until initAccount, saveUser or
        // setUser fills it.
        return proxy.isSupported ? (UserStruct) proxy.result : AccountStore.INSTANCE.currentUser();
    }

    @Override
    public String getTTToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45746);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String token = TokenManager.getToken();
        // A missing token becomes an empty string, so the unpatched path never returns null.
        return token != null ? token : "";
    }

    @Override
    public Observable<VerifyStatus> getUserAuthStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45757);
        // The status stream is owned by FaceVerifyManager; initAccount calls its checkFaceVerify.
        return proxy.isSupported ? (Observable) proxy.result : FaceVerifyManager.INSTANCE.getObservable();
    }

    @Override
    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45760);
        // Login status is the passport cache's flag, so it can be true while currentUser() is
        // still null before loadUser runs.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AccountStore.INSTANCE.isLogin();
    }

    @Override
    public Observable<UserStruct> observeUserUpdate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45743);
        // Updates arrive on the Android main thread because observeUserUpdates applies observeOn;
        // there is no replay, so a subscriber sees only updates published after it subscribes.
        return proxy.isSupported ? (Observable) proxy.result : AccountStore.INSTANCE.observeUserUpdates();
    }

    @Override
    public Observable<LoginState> userStatusChange() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45742);
        // The subject replays the last state to new subscribers, and distinctUntilChanged drops
        // repeats, so two LOGOUT emissions in a row reach each subscriber once.
        return proxy.isSupported ? (Observable) proxy.result : AccountStore.INSTANCE.getUserStatusSubject().distinctUntilChanged();
    }

    @Override
    public Map<String, String> getHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45748);
        return proxy.isSupported ? (Map) proxy.result : TokenManager.getExtraParams("https://" + AccountConfig.getInstance().getHost());
    }

    @Override
    public String getUserBindMobileNum() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45756);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String mobile = CacheManager.forContext(AppInfo2.instance.getContext()).getMobile();
        // The bound mobile comes from the passport cache, and a null value is mapped to an empty
        // string.
        return mobile != null ? mobile : "";
    }

    @Override
    public void initAccount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45750).isSupported) {
            return;
        }
        // Starts the token SDK before the other account managers run.
        TokenSdkInitializer.INSTANCE.init();
        // Fills AccountStore's in-memory user from UserStore; before this, currentUser() returns
        // null unless saveUser ran.
        AccountStore.INSTANCE.loadUser();
        LogoutManager.INSTANCE.init();
        FaceVerifyManager.INSTANCE.checkFaceVerify();
        OneKeyLoginManager.INSTANCE.prefetchSecurityPhone();
    }

    @Override
    public void addConfigHost(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 45761).isSupported) {
            return;
        }
        // The given hosts are handed to TokenManager.addKeys with no checks here.
        TokenManager.addKeys(list);
    }

    @Override
    public void notifyDismissEvent(DismissEvent dismissEvent) {
        if (PatchProxy.proxy(new Object[]{dismissEvent}, this, changeQuickRedirect, false, 45755).isSupported) {
            return;
        }
        // Emits to every current subscriber and becomes the value replayed to later ones.
        this.dismissObservable.onNext(dismissEvent);
    }

    @Override
    public void saveUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 45753).isSupported) {
            return;
        }
        // Updates both the in-memory user and the persisted copy through AccountStore.saveUser.
        AccountStore.INSTANCE.saveUser(userStruct);
    }

    public static IAccount createIAccountbyMonsterPlugin(boolean fromPlugin) {
        // A service registered with ServiceLookup for IAccount takes precedence over the local
        // fallback.
        Object service = ServiceLookup.getService(IAccount.class, fromPlugin);
        if (service != null) {
            return (IAccount) service;
        }
        // No registered service: lazily create a shared instance.
        if (ServiceLookup.accountService == null) {
            // The second null check under the class lock keeps two racing threads from both
            // creating an AccountImpl.
            synchronized (IAccount.class) {
                if (ServiceLookup.accountService == null) {
                    ServiceLookup.accountService = new AccountImpl();
                }
            }
        }
        return (AccountImpl) ServiceLookup.accountService;
    }

    @Override
    public boolean isMe(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45747);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null or empty ids return false before the uid lookup.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Compares against the cache uid string; for example, isMe("123") is true only when the
        // cached uid converts to "123".
        return Intrinsics.areEqual((Object) str, (Object) currentUid());
    }

    @Override
    public boolean tryShowInterestDialog(FragmentActivity fragmentActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 45752);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (fragmentActivity != null) {
            // Without an activity nothing is shown and false is returned; otherwise the boolean
            // from InterestDiffUtil.showIfNeeded is returned.
            return InterestDiffUtil.INSTANCE.showIfNeeded(fragmentActivity);
        }
        return false;
    }

    @Override
    public void checkAccountSessionExpiredDialog(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 45758).isSupported) {
            return;
        }
        // Both the check and any dialog are left to LogoutManager, which receives the caller's
        // context and intent unchanged.
        LogoutManager.INSTANCE.showLogoutDialog(context, intent);
    }

    @Override
    public <T> T getUserPrivacySetting(String str, T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, t}, this, changeQuickRedirect, false, 45754);
        // t is forwarded with the key to PrivacySettings, and its type fixes T for the unchecked
        // cast of a patched result.
        return proxy.isSupported ? (T) proxy.result : PrivacySettings.INSTANCE.getPrivacySetting(str, t);
    }

    @Override
    public void notifyUserUpdate(UserStruct userStruct, Set<String> set) {
        if (PatchProxy.proxy(new Object[]{userStruct, set}, this, changeQuickRedirect, false, 45749).isSupported) {
            return;
        }
        // Merging and broadcasting happen in AccountStore.notifyUserUpdate, which needs both
        // arguments non-null.
        AccountStore.INSTANCE.notifyUserUpdate(userStruct, set);
    }

    @Override
    public Single<?> logout(LogoutReason logoutReason, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logoutReason, bundle}, this, changeQuickRedirect, false, 45745);
        // Returns LogoutManager's Single unchanged; no subscription happens here.
        return proxy.isSupported ? (Single) proxy.result : LogoutManager.INSTANCE.logout(logoutReason, bundle);
    }

    @Override
    public void login(FragmentActivity fragmentActivity, LoginInfo loginInfo, AccountListener accountListener) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, loginInfo, accountListener}, this, changeQuickRedirect, false, 45741).isSupported) {
            return;
        }
        // Login runs in LoginActivity, launched from the given activity with the login info and
        // listener.
        LoginActivity.Companion.launch(fragmentActivity, loginInfo, accountListener);
    }
}
