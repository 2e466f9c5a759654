/*
 * Full account contract: the AccountQuery reads plus login and logout, session and dialog hooks,
 * request headers, privacy settings, and Rx streams of user, login-state, auth-status and dismiss
 * changes. AccountProxy2 forwards it to a delegate, AccountServiceDefault answers it with fixed
 * values, and the nested helper fills in logout's default arguments.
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

@Metadata
public interface IAccount extends AccountQuery {

    @Metadata
    public static final class LogoutDefaults {
        /**
         * Static hook for logoutWithDefaults, which passes a null receiver to PatchProxy because
         * the method is static.
         */
        public static ChangeQuickRedirect redirect;

        // Calls logout, filling in the defaults for the arguments whose bits are set in i.
        public static Single logoutWithDefaults(IAccount iAccount, LogoutReason logoutReason, Bundle bundle, int i, Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iAccount, logoutReason, bundle, new Integer(i), obj}, null, redirect, true, 45717);
            if (proxy.isSupported) {
                return (Single) proxy.result;
            }
            // A non-null obj is refused by the throw below, so only the null case reaches logout.
            if (obj == null) {
                // Bit 1 selects the reason and bit 2 the bundle. With i = 3 they become NORMAL and
                // null; with i = 1 the reason is NORMAL but the caller's bundle is kept; with i =
                // 0 both pass through unchanged.
                if ((i & 1) != 0) {
                    logoutReason = LogoutReason.NORMAL;
                }
                if ((i & 2) != 0) {
                    bundle = null;
                }
                return iAccount.logout(logoutReason, bundle);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logout");
        }
    }

    void addConfigHost(List<String> list);

    void checkAccountSessionExpiredDialog(Context context, Intent intent);

    Observable<DismissEvent> getDialogDismissObservable();

    Map<String, String> getHeaders();

    String getTTToken();

    Observable<VerifyStatus> getUserAuthStatus();

    String getUserBindMobileNum();

    <T> T getUserPrivacySetting(String str, T t);

    void initAccount();

    boolean isMe(String str);

    void login(FragmentActivity fragmentActivity, LoginInfo loginInfo, AccountListener accountListener);

    Single<?> logout(LogoutReason logoutReason, Bundle bundle);

    void notifyDismissEvent(DismissEvent dismissEvent);

    void notifyUserUpdate(UserStruct userStruct, Set<String> set);

    Observable<UserStruct> observeUserUpdate();

    boolean tryShowInterestDialog(FragmentActivity fragmentActivity);

    Observable<LoginState> userStatusChange();
}
