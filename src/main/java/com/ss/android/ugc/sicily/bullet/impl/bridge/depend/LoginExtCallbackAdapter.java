/*
 * Turns account listener events into the bridge login callback for the login overload that takes
 * extra parameters. When the login UI is dismissed, the callback's onFail is called. A user change
 * calls onSuccess.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostUserDepend;
import com.ss.android.ugc.sicily.account.api.AccountListener;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class LoginExtCallbackAdapter implements AccountListener {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Bridge callback that receives the outcome. It is set once in the constructor.
   */
  public final IHostUserDepend.ILoginStatusCallback callback;

  @Override
  public void onDismiss() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46607).isSupported) return;
    // Dismissing the login counts as failure.
    callback.onFail();
  }

  public LoginExtCallbackAdapter(IHostUserDepend.ILoginStatusCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onUserChanged(UserStruct user) {
    if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 46605).isSupported) return;
    // The new user is not passed on; any user change counts as success.
    callback.onSuccess();
  }
}
