/*
 * Singleton Function0 that returns the IUserCenter from IUserCenter.Companion.getInstance().
 * UserViewHolder passes INSTANCE to a lazy delegate, so the lookup happens only when the user
 * center is first needed.
 */
package com.ss.android.ugc.sicily.search.ui.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserCenterProvider
  extends Lambda<IUserCenter>
  implements Function0<IUserCenter>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The provider holds no state, so one shared instance serves every holder.
   */
  public static final UserCenterProvider INSTANCE = new UserCenterProvider();
  
  @Override
  public final IUserCenter invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66214);
    if (result.isSupported) {
      return (IUserCenter) result.result;
    }
    return IUserCenter.Companion.getInstance();
  }
  
  public UserCenterProvider()
  {
    super(0);
  }
}
