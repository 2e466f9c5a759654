/*
 * Sets up the token SDK by registering the account dependency provider with the account SDK and
 * then initializing TokenManager with the app context and a config that enables it and sets its
 * host list. The dependency is registered first, so it is already in place when the token
 * initialization runs.
 */
package com.ss.android.ugc.sicily.account.impl.sdkinit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.account.AccountSdk;
import com.ss.android.token.TokenConfig;
import com.ss.android.token.TokenManager;
import com.ss.android.ugc.sicily.account.impl.adapter.AccountDependencyProvider;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TokenSdkInitializer {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final TokenSdkInitializer INSTANCE = new TokenSdkInitializer();

  public final void init() {
    List<String> list;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45842).isSupported) {
      return;
    }
    AccountSdk.setDependency(new AccountDependencyProvider());
    list = CollectionsKt.listOf("");
    TokenConfig config = new TokenConfig().setEnabled(true).setHostList(list);
    TokenManager.init(AppInfo2.instance.getContext(), config);
  }
}
