/*
 * Lazy-holder loader for ManualCheckConversationConfig: it reads the integer SettingsManager holds
 * for that class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManualCheckLoader extends Lambda<Integer> implements Function0<Integer> {
  public static final ManualCheckLoader INSTANCE = new ManualCheckLoader();
  
  public ManualCheckLoader() {
    super(0);
  }
  
  public final int loadValue() {
    return SettingsManager.getInstance().getIntValue(ManualCheckConversationConfig.class);
  }
  
  @Override
  public Integer invoke() {
    return Integer.valueOf(loadValue());
  }
}
