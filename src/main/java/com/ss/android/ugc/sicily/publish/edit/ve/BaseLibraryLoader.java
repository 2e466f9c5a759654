package com.ss.android.ugc.sicily.publish.edit.ve;

import java.io.File;

/**
 * What the editor's native loaders share: one library is loaded from the config's library folder
 * when the config is enabled, else from the app's own native libraries.
 */
public abstract class BaseLibraryLoader {
  public final LoadConfig loadConfig;

  public BaseLibraryLoader(LoadConfig loadConfig) {
    this.loadConfig = loadConfig;
  }

  /**
   * Returns false instead of throwing when the library cannot be loaded.
   */
  public boolean tryLoadLibrary(String name) {
    try {
      if (loadConfig.isEnabled()) {
        System.load(new File(loadConfig.getLibraryDir(), System.mapLibraryName(name)).getAbsolutePath());
      } else {
        System.loadLibrary(name);
      }
      return true;
    } catch (UnsatisfiedLinkError | SecurityException e) {
      return false;
    }
  }
}
