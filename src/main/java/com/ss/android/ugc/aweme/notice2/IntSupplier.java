/*
 * Zero-argument function that fetches AbIntSetting's integer from AbTestClient. AbIntSetting's
 * Lazy calls invoke on first access and caches the boxed result, so loadValue normally runs once.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntSupplier extends Lambda<Integer> implements Function0<Integer> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final IntSupplier INSTANCE = new IntSupplier();
  
  public IntSupplier() {
    super(0);
  }
  
  @Override
  public Integer invoke() {
    return loadValue();
  }
  
  public final int loadValue() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6831);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    // The class object is the lookup key, not an instance of it.
    return AbTestClient.getInstance().getIntValue(AbIntSetting.class);
  }
}
