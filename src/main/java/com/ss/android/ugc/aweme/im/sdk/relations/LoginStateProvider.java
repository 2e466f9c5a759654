/*
 * Reports whether a user is logged in by asking the account service's user service on each
 * invocation. The answer therefore follows login changes rather than a cached value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginStateProvider
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final LoginStateProvider INSTANCE = new LoginStateProvider();
  
  @Override
  public Object invoke()
  {
    return invoke_2();
  }
  
  public final boolean invoke_2()
  {
    // A supported PatchProxy result overrides the account check and must be a Boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26388);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return AccountServices.getAccountService().userService().isLogin();
  }
  
  public LoginStateProvider()
  {
    super(0);
  }
}
