/*
 * Zero-argument function that loads the monitoring switch from AbTestClient as a boolean, keyed by
 * MonitorSwitch's class. MonitorSwitch's Lazy calls invoke on first access. The lookup therefore
 * normally happens once, and the switch stays fixed afterwards.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorSupplier extends Lambda<Boolean> implements Function0<Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final MonitorSupplier INSTANCE = new MonitorSupplier();
  
  public MonitorSupplier() {
    super(0);
  }
  
  @Override
  public Boolean invoke() {
    return loadEnabled();
  }
  
  public final boolean loadEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6866);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    return AbTestClient.getInstance().getBooleanValue(MonitorSwitch.class);
  }
}
