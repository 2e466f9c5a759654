/*
 * Answers the bridge's account queries by reading AccountProxy2.shared, and starts login and
 * logout through it. Login starts only from a FragmentActivity, with the bridge callback wrapped
 * in LoginCallbackAdapter or LoginExtCallbackAdapter. Logout subscribes LogoutSuccessConsumer and
 * LogoutErrorConsumer to the logout result. getUniqueID and getUserModelExt skip PatchProxy and
 * return fixed values.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostUserDepend;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class HostUserDepend implements IHostUserDepend {

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public String getBoundPhone() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46610);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    return AccountProxy2.shared.getUserBindMobileNum();
  }

  @Override
  public String getSecUid() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46612);
    if (proxyResult.isSupported) return (java.lang.String) proxyResult.result;
    return AccountProxy2.shared.currentSceUid();
  }

  @Override
  public String getUniqueID() {
    return "";
  }

  @Override
  public String getUserId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46618);
    if (proxyResult.isSupported) return (java.lang.String) proxyResult.result;
    return AccountProxy2.shared.currentUid();

  }

  @Override
  public boolean hasLogin() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46617);
    if (proxyResult.isSupported) return (java.lang.Boolean) proxyResult.result;
    return AccountProxy2.shared.isLogin();

  }

  @Override
  public String getAvatarURL() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46616);
    if (proxyResult.isSupported) return (java.lang.String) proxyResult.result;
    // Returns the URI of the medium avatar, or null when there is no current user or no medium
    // avatar.
    UserStruct user = AccountProxy2.shared.currentUser();

    if (user == null) {
      return null;
    }

    UrlStruct mediumImg = user.getAvatarMedium();
    if (mediumImg != null) {
      return mediumImg.getUri();
    }

    return null;
  }

  @Override
  public String getNickname() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46614);
    if (proxyResult.isSupported) return (java.lang.String) proxyResult.result;
    UserStruct user = AccountProxy2.shared.currentUser();
    // Null when no user is signed in.
    return user != null? user.getNickname() :null;
  }

  @Override
  public UserModelExt getUserModelExt() {
    // No extension model is provided.
    return null;
  }

  @Override
  public void login(Activity activity, IHostUserDepend.ILoginStatusCallback originalCallback, Map<String, String> extra) {

    if (PatchProxy.proxy(new Object[]{activity, originalCallback, extra}, this, patchRedirect, false, 46611).isSupported) return;

    // Login needs a FragmentActivity; other activities are ignored
    FragmentActivity fragmentActivity = !(activity instanceof FragmentActivity) ? null : (FragmentActivity) activity;

    if (fragmentActivity != null) {
      // The extra map is not forwarded. When the activity is not a FragmentActivity, no login
      // starts and the callback is never called.
      AccountProxy2.shared.login(fragmentActivity, null, new LoginCallbackAdapter(originalCallback));
    }

  }

  @Override
  public void login(Activity activity, IHostUserDepend.ILoginStatusCallback originalCallback, Map<String, String> extra, IHostUserDepend.LoginParamsExt ext) {

    if (PatchProxy.proxy(new Object[]{activity, originalCallback, extra, ext}, this, patchRedirect, false, 46615).isSupported) return;
    FragmentActivity fragmentActivity = !(activity instanceof FragmentActivity) ? null : (FragmentActivity) activity;

    if (fragmentActivity != null) {
      // Same as the other overload, except that the callback is wrapped in
      // LoginExtCallbackAdapter; ext and extra are not forwarded.
      AccountProxy2.shared.login(fragmentActivity, null, new LoginExtCallbackAdapter(originalCallback));
    }
  }

  @Override
  public void logout(Activity activity, IHostUserDepend.ILogoutStatusCallback originalCallback, Map<String, String> extra) {
    if (PatchProxy.proxy(new Object[]{activity, originalCallback, extra}, this, patchRedirect, false, 46613).isSupported) return;

    // Logs out with reason CANCEL_ACCOUNT_LOGOUT and lets logoutWithDefaults fill in the omitted
    // arguments. The activity and extra are not used. Success and error each go to their own
    // consumer.
    IAccount.LogoutDefaults.logoutWithDefaults(AccountProxy2.shared, LogoutReason.CANCEL_ACCOUNT_LOGOUT, null, 2, null).subscribe(
        new LogoutSuccessConsumer(originalCallback), new LogoutErrorConsumer(originalCallback));
  }
}
