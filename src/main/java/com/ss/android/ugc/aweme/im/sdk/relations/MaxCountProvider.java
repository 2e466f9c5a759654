/*
 * Supplies the maximum count held by the IMUserDatabase singleton, read on every invocation so
 * callers see the database's current value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MaxCountProvider extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final MaxCountProvider INSTANCE = new MaxCountProvider();
  
  public MaxCountProvider()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return invoke_2();
  }
  
  public final int invoke_2()
  {
    // When PatchProxy.proxy reports isSupported, its Integer result is returned and the database
    // is not consulted.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26378);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return IMUserDatabase.getInstance().getMaxCount();
  }
}
