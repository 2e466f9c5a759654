/*
 * Supplies one integer experiment value. IntSupplier fetches it from AbTestClient the first time
 * getValue or resolveValue asks, and the value is then reused. getValue hands off to the
 * singleton's resolveValue, which reads the shared lazy holder. Each method returns a supported
 * proxy result in place of its own body.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbIntSetting {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final AbIntSetting INSTANCE = new AbIntSetting();
  
  public static final Lazy<Integer> lazyValue;
  
  public static final int getValue() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6833);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    return INSTANCE.resolveValue();
  }
  
  public final int resolveValue() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6832);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    return ((Number)lazyValue.getValue()).intValue();
  }
  
  static {
    lazyValue = LazyKt.lazy(IntSupplier.INSTANCE);
  }
}
