/*
 * Supplies the DBLockFixerConfig for DBLockFixer's lazy config property. It reads the config from
 * SettingsManager under the DBLockFixer class and falls back to DBLockFixer's default config when
 * the lookup throws or returns null, so the result is never null.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class ConfigProvider extends Lambda implements Function0 {

  public static final ConfigProvider INSTANCE = new ConfigProvider();

  public ConfigProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.loadConfig();
  }

  @NotNull
  public final DBLockFixerConfig loadConfig() {
    DBLockFixerConfig config;
    try {
      config = (DBLockFixerConfig) SettingsManager.getInstance().getSettings(DBLockFixer.class);
    } catch (Exception e) {
      config = DBLockFixer.INSTANCE.getDefaultConfig();
    }

    if (config == null) {
      config = DBLockFixer.INSTANCE.getDefaultConfig();
    }
    return config;
  }
}
