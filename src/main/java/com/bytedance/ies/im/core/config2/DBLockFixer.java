/*
 * Holds the DB lock handling switches and reports DB lock events. The config is loaded once,
 * lazily, through ConfigProvider, and the three is-enabled getters read its monitor, slardar and
 * fix flags. monitorDbLock logs an error, then sends an im_db_lock map event.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.DefaultValue;
import com.ss.android.common.util.ProcessUtils;
import com.bytedance.ies.im.core.api.ImDependencies;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class DBLockFixer {

  public static final KProperty[] $$delegatedProperties;

  public static final DBLockFixer INSTANCE = new DBLockFixer();

  @DefaultValue(isDefault = true)
  public final static DBLockFixerConfig defaultConfig = new DBLockFixerConfig(false, false, false, 7, null);

  public static final Lazy config$delegate;

  @NotNull
  public final DBLockFixerConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * The first access runs ConfigProvider, which may query SettingsManager; after that the value
   * stays fixed for the process.
   */
  private final DBLockFixerConfig getConfig() {
    return (DBLockFixerConfig) config$delegate.getValue();
  }

  public final boolean isMonitorEnabled() {
    return getConfig().monitor;
  }

  public final boolean isSlardarEnabled() {
    return getConfig().slardar;
  }

  public final boolean isFixEnabled() {
    return getConfig().fix;
  }

  public final void monitorDbLock(@Nullable Throwable th) {
    ImDependencies.INSTANCE.getLoggerDepend().logError("SDKDBLockFixer",
        "monitorDBLock");
    boolean slardarEnabled = isSlardarEnabled();
    if (slardarEnabled) {
      // Only fetches the logger; the throwable is not reported here.
      ImDependencies.INSTANCE.getLoggerDepend();
    }

    Map<String, String> parameters = new LinkedHashMap<>();
    // is_main_proc is "1" in the main process and "0" otherwise, using the runtime context from
    // ImDependencies.
    parameters.put("is_main_proc", ProcessUtils.isMainProcess(ImDependencies.INSTANCE.getRuntimeDepend().getContext()) ? "1" : "0");
    ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent(
        "im_db_lock", parameters);
  }

  static {
    $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(DBLockFixer.class),
        "config",
        "getConfig()Lcom/bytedance/ies/im/core/opt/SDKDBLockFixerConfig;"))};
    config$delegate = LazyKt.lazy(ConfigProvider.INSTANCE);
  }
}
