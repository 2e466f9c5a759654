/*
 * Supplies the slides_detail_reverse integer from ConfigManager as a no-argument Kotlin function.
 * This lets ReverseFlag pass the shared INSTANCE to a lazy delegate, and invoke just boxes the
 * result of getReverseMode.
 */
package com.ss.android.ugc.sicily.slides.flags;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReverseFlag$ReverseModeLookup extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ReverseFlag$ReverseModeLookup INSTANCE = new ReverseFlag$ReverseModeLookup();

  @Override
  public Object invoke() {
    return getReverseMode();
  }

  public final int getReverseMode() {
    // A PatchProxy result marked supported overrides the config read.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67297);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    return ConfigManager.getInstance().getInt(true, "slides_detail_reverse", 31744, 0);
  }

  public ReverseFlag$ReverseModeLookup() {
    // super(0) declares an arity of zero, matching Function0.
    super(0);
  }
}
