/*
 * Adapts the config-driven tryLoadLibrary from BaseLibraryLoader to the effect manager's
 * single-library NativeLibraryLoader interface.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.NativeLibraryLoader;

import kotlin.Metadata;

/**
 * Module based loader
 */
@Metadata
public final class ModuleLibraryLoader extends BaseLibraryLoader implements NativeLibraryLoader {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadConfig config;

  public ModuleLibraryLoader(LoadConfig config) {
    super(config);
    this.config = config;
  }

  @Override
  public void loadLibrary(String libraryName) {
    if (PatchProxy
        .proxy(new Object[]{libraryName}, this, changeQuickRedirect, false, 62673)
        .isSupported) {
      return;
    }
    // The boolean result is dropped because loadLibrary returns void, so callers get no signal
    // when a load fails.
    tryLoadLibrary(libraryName);
  }
}
