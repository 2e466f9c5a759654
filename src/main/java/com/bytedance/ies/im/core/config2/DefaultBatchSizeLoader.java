/*
 * Lazy-holder loader for DefaultBatchSizeConfig: it asks SettingsManager for the integer keyed by
 * that class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultBatchSizeLoader extends Lambda<Integer> implements Function0<Integer> {
  public static final DefaultBatchSizeLoader INSTANCE = new DefaultBatchSizeLoader();
  
  public DefaultBatchSizeLoader() {
    super(0);
  }
  
  public final int loadValue() {
    return SettingsManager.getInstance().getIntValue(DefaultBatchSizeConfig.class);
  }
  
  @Override
  public Integer invoke() {
    return Integer.valueOf(loadValue());
  }
}
