/*
 * Holds process-wide account state in static fields: the in-memory UserStruct, a login-state
 * subject that replays its latest value, a user-update subject without replay, and a one-shot
 * listener delegate. The user is filled by loadUser from UserStore or by saveUser, which also
 * persists it. logout clears it and wipes the UserStore cache before publishing LOGOUT. Uid, sce
 * uid and login flag are read from the passport CacheManager rather than from the stored user.
 * notifyUserUpdate merges changed keys into the current user and publishes it to observers on the
 * main thread.
 */
package com.ss.android.ugc.sicily.account.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.passport.cache.CacheManager;
import com.ss.android.ugc.sicily.account.api.AccountListener;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.AccountQuery;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.account.impl.storage.UserStore;
import com.ss.android.ugc.sicily.account.impl.util.UserUpdateHelper;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.HashSet;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class AccountStore implements AccountQuery {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AccountStore INSTANCE = new AccountStore();
    /**
     * Shared one-shot delegate; setLogoutListener stores the listener in it.
     */
    public static final AccountListenerDelegate listenerDelegate = new AccountListenerDelegate();
    /**
     * Replays the latest LoginState; within this class only logout() pushes to it.
     */
    public static final io.reactivex.subjects.BehaviorSubject<LoginState> userStatusSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Has no replay, so subscribers see only updates published after they subscribe.
     */
    public static final io.reactivex.subjects.PublishSubject<UserStruct> userUpdateSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Null until loadUser or saveUser sets it, and reset to null by logout.
     */
    public static UserStruct user;

    public final AccountListenerDelegate getListenerDelegate() {
        return listenerDelegate;
    }

    public final io.reactivex.subjects.BehaviorSubject<LoginState> getUserStatusSubject() {
        return userStatusSubject;
    }

    @Override
    public UserStruct currentUser() {
        // Returns the field directly, with no PatchProxy check and no storage read.
        return user;
    }

    public final void loadUser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45766).isSupported) {
            return;
        }
        user = UserStore.instance.getUser();
    }

    public final Observable<UserStruct> observeUserUpdates() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45762);
        // observeOn moves delivery to the Android main thread, whatever thread called onNext.
        return proxy.isSupported ? (Observable) proxy.result : userUpdateSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public String currentSceUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45765);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return CacheManager.forContext(AppInfo2.instance.getContext()).getSceUid();
    }

    @Override
    public String currentUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45770);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // String.valueOf of the cached uid, so the result is never a null reference.
        return String.valueOf(CacheManager.forContext(AppInfo2.instance.getContext()).getUid());
    }

    public final void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45764).isSupported) {
            return;
        }
        // The in-memory user is cleared before storage and LOGOUT is published last, so
        // subscribers reacting to it find no user in memory or in the cache.
        setUser((UserStruct) null);
        UserStore.instance.clearCache();
        userStatusSubject.onNext(LoginState.LOGOUT);
    }

    @Override
    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45769);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : CacheManager.forContext(AppInfo2.instance.getContext()).isLoggedIn();
    }

    public final void setUser(UserStruct userStruct) {
        user = userStruct;
    }

    public final void setLogoutListener(AccountListener accountListener) {
        if (PatchProxy.proxy(new Object[]{accountListener}, this, changeQuickRedirect, false, 45763).isSupported) {
            return;
        }
        // Replaces any listener that the delegate has not yet consumed.
        listenerDelegate.listener = accountListener;
    }

    @Override
    public void saveUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 45771).isSupported) {
            return;
        }
        // Memory is updated first and the same object is then persisted through UserStore.
        setUser(userStruct);
        UserStore.instance.saveUser(userStruct);
    }

    public final void restartApp(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 45768).isSupported) {
            return;
        }
        Context context = AppInfo2.instance.getContext();
        PackageManager packageManager = context.getPackageManager();
        // Without a launch intent for this package nothing is started and the bundle is dropped.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            // makeRestartActivityTask builds an intent that clears the existing task and starts
            // the launcher activity as its new root.
            Intent makeRestartActivityTask = Intent.makeRestartActivityTask(launchIntentForPackage.getComponent());
            if (bundle != null) {
                // The bundle is carried under account_logout_dialog_bundle_key; a null bundle adds
                // no extra.
                makeRestartActivityTask.putExtra("account_logout_dialog_bundle_key", bundle);
            }
            context.startActivity(makeRestartActivityTask);
        }
    }

    /**
     * Requires a non-null userStruct and set: the set is copied into a HashSet and userStruct's
     * avatar is read.
     */
    public final void notifyUserUpdate(UserStruct userStruct, Set<String> set) {
        if (PatchProxy.proxy(new Object[]{userStruct, set}, this, changeQuickRedirect, false, 45767).isSupported) {
            return;
        }
        // The merge target is the current user from AccountProxy2.shared, which may be null;
        // applyUpdate runs even in that case.
        UserStruct currentUser = AccountProxy2.shared.currentUser();
        // The caller's set is copied first, so computeChangedKeys works on a fresh HashSet rather
        // than on the caller's collection.
        Set<String> computeChangedKeys = UserUpdateHelper.instance.computeChangedKeys(new HashSet(set));
        UserUpdateHelper.instance.applyUpdate(userStruct, currentUser, computeChangedKeys);
        StringBuilder sb = new StringBuilder();
        sb.append("notifyUserUpdate");
        sb.append(' ');
        sb.append(currentUser != null ? currentUser.getAvatarMedium() : null);
        sb.append(",newUserStruct: ");
        sb.append(userStruct.getAvatarMedium());
        sb.append(' ');
        sb.toString();
        // Publishes the user returned by AccountProxy.shared, if there is one, not the userStruct
        // argument, after applyUpdate has run.
        if (currentUser != null) {
            userUpdateSubject.onNext(currentUser);
        }
    }
}
