/*
 * Supplies a constant true as a zero-argument Kotlin function, so it can initialize a lazy value;
 * invoke boxes what computeEnabled returns.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda<Boolean> implements Function0<Boolean> {
  public static final AlwaysTrue INSTANCE = new AlwaysTrue();
  
  public AlwaysTrue() {
    super(0);
  }
  
  public final boolean computeEnabled() {
    return true;
  }
  
  @Override
  public final Boolean invoke() {
    return Boolean.valueOf(computeEnabled());
  }
}
