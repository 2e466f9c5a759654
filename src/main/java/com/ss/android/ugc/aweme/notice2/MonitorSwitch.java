/*
 * Decides whether NoticeMonitor records and reports anything. isEnabled goes through the
 * singleton's resolveEnabled to a Lazy, whose first read calls MonitorSupplier and whose value is
 * then reused. Each NoticeMonitor method that records a time checks this switch first, and every
 * report checks it too.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonitorSwitch {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final Lazy<Boolean> enabledLazy;
  
  public static final MonitorSwitch INSTANCE = new MonitorSwitch();
  
  public static final boolean isEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6867);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    return INSTANCE.resolveEnabled();
  }
  
  public final boolean resolveEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6868);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    return enabledLazy.getValue().booleanValue();
  }
  
  static {
    // Kotlin's default lazy is synchronized, so concurrent first calls still load the switch once.
    enabledLazy = LazyKt.lazy(MonitorSupplier.INSTANCE);
  }
}
