/*
 * Lazily initializes the auth SDK with the auth provider initializer and hands out its AuthStarter
 * service. Once the initialized flag is set, later getAuthStarter calls skip AuthSdk.init, and
 * each call looks the service up again.
 */
package com.ss.android.ugc.sicily.account.impl.sdkinit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.account.auth.provider.AuthProviderInitializer;
import com.bytedance.sdk.auth.spi.AuthStarter;
import com.ss.android.ugc.sicily.app.AppInfo2;

public final class AuthManager {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static boolean initialized;
  public static final AuthManager INSTANCE = new AuthManager();

  public final AuthStarter getAuthStarter() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45843);
    if (proxy.isSupported) {
      return (AuthStarter) proxy.result;
    }
    if (!initialized) {
      AuthSdk.init(AppInfo2.instance.getContext(), new AuthProviderInitializer[]{new AuthProviderInitializer()});
      initialized = true;
    }
    return AuthSdk.get(AuthStarter.class);
  }
}
