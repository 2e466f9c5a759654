/*
 * Derives a Boolean from the config that ImAbRetryPolicy returns. The result is true when either
 * its success or its fail flag is set, and false only when both are clear.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagLoader2 extends Lambda<Boolean> implements Function0<Boolean> {
  public static final FlagLoader2 INSTANCE = new FlagLoader2();
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public FlagLoader2() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    // Boxes the primitive from computeFlag so Function0 callers receive a Boolean.
    return computeFlag();
  }
  
  public final boolean computeFlag() {
    boolean bool = false;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10743);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // With success true, the || skips the second getConfig call. With success false and fail true,
    // getConfig runs twice and the result is true.
    if (ImAbRetryPolicy.INSTANCE.getConfig().success || ImAbRetryPolicy.INSTANCE.getConfig().fail)
      bool = true; 
    return bool;
  }
}
