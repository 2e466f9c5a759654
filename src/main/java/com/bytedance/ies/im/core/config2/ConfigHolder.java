/*
 * Singleton holding one ActivitySettingsUpdater, created when the class loads and tagged as the
 * default variant.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;
import com.ss.engine.util.ActivitySettingsUpdater;

public final class ConfigHolder {
  public static final ConfigHolder INSTANCE = new ConfigHolder();
  
  @Variant(isDefault = true)
  public static final ActivitySettingsUpdater activitySettingsUpdater = new ActivitySettingsUpdater();
}
