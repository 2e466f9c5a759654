/*
 * Supplies how many slide photo pages to preload. It reads the value from the settings entry on
 * first use and keeps it for the life of the process, falling back to a default-built config when
 * the settings return nothing.
 */
package com.ss.android.ugc.sicily.slides.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.AbMockField;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreloadSettings {
  public static ChangeQuickRedirect redirect;

  /**
   * Assigned in the static block at the end of the class; ConfigLoader runs only on the first
   * getConfig call, and later calls reuse the same config.
   */
  public static final Lazy configLazy;
  /**
   * Passed to SettingsManager as the default and also returned when the lookup gives null.
   */
  @AbMockField
  public static final SlidesPhotosPreloadData defaultConfig = new SlidesPhotosPreloadData();

  public static final PreloadSettings INSTANCE = new PreloadSettings();

  public final SlidesPhotosPreloadData getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Every call goes through getConfig, so only the first call touches SettingsManager.
   */
  public final int getPreloadCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 67309);
    if (result.isSupported) {
      return ((java.lang.Integer) result.result).intValue();
    }
    return getConfig().getPhotosPagerPreloadCount();
  }

  private final SlidesPhotosPreloadData getConfig() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 67308);
    if (result.isSupported) {
      return ((com.ss.android.ugc.sicily.slides.settings.SlidesPhotosPreloadData) result.result);
    }
    return (SlidesPhotosPreloadData) configLazy.getValue();
  }

  public static final class ConfigLoader
      extends Lambda<SlidesPhotosPreloadData> implements Function0<SlidesPhotosPreloadData> {
    public static final PreloadSettings.ConfigLoader INSTANCE = new PreloadSettings.ConfigLoader();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final SlidesPhotosPreloadData invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67307);
      if (result.isSupported) {
        return (SlidesPhotosPreloadData) result.result;
      }
      SlidesPhotosPreloadData value =
          (SlidesPhotosPreloadData) SettingsManager.getInstance().getValueOrDefault("slides_photos_preload_config",
              SlidesPhotosPreloadData.class, defaultConfig);
      // If the lookup yields null, the loader returns defaultConfig through INSTANCE, the same
      // object it passed as the default.
      return value != null ? value : PreloadSettings.INSTANCE.getDefaultConfig();
    }

    public ConfigLoader() {
      super(0);
    }

  }

  static {
    configLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, PreloadSettings.ConfigLoader.INSTANCE);
  }
}
