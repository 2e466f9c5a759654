/*
 * Holds one shared DelayConfig2 default object and gives it fixed starting values when the class
 * loads. ImAbConfigInitializer returns this same object whenever it has no better value, and
 * lazyConfig computes and caches that result on its first read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbConfigHolder {

  public static final ImAbConfigHolder instance = new ImAbConfigHolder();

  @com.bytedance.ies.abmock.a.a_2(a = true)
  public static final DelayConfig2 config = new DelayConfig2();

  static {
    // The static block runs after config is built, so these values land on the shared object.
    // getConfig returns that object itself, so a later change to it is seen by every caller and by
    // the fallback.
    instance.config.isOpen = false;
    instance.config.closeDelayTime = 100;
    instance.config.openDelayTime = 80;
  }

  public final DelayConfig2 getConfig() {
    return config;
  }


  public static boolean enabled = false;

  public final void setEnabled(boolean z) {
    enabled = z;
  }

  public static final Lazy<DelayConfig2> lazyConfig = LazyKt.lazy(
      ImAbConfigInitializer.INSTANCE);


}
