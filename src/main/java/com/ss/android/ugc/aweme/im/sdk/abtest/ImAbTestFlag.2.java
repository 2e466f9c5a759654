package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImAbTestFlag
{
  public static final ImAbTestFlag INSTANCE = new ImAbTestFlag();
  /**
   * NONE mode has no locking, so concurrent first reads may each run the initializer.
   */
  public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, ImAbTestFlagInitializer.INSTANCE);
  
  public static final boolean isEnabled()
  {
    return true;
  }
}
