/*
 * Holds a mutable static flag, initially true, that isEnabled reports unchanged; nothing here
 * reads a setting or an experiment value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Metadata;

@Metadata
public final class ConstantFlags {
  public static final ConstantFlags INSTANCE;
  
  @ExperimentGroup
  public static final int DEFAULT_VALUE = 1;
  
  public static boolean enabled = true;
  
  static {
    INSTANCE = new ConstantFlags();
  }
  
  public final boolean isEnabled() {
    return enabled;
  }
}
