/*
 * Loads native libraries by name for the native-port loader, using the config-driven
 * tryLoadLibrary inherited from BaseLibraryLoader. Every name in the list is attempted even after
 * a failure, and the result reports whether all of them loaded.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ttve.nativePort.NativeLibsLoader;

import java.util.List;

import kotlin.Metadata;

/**
 * Module config based
 */
@Metadata
public final class ConfigurableNativeLoader extends BaseLibraryLoader implements NativeLibsLoader.LibraryLoader {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Kept here as well as being passed to the base class constructor.
   */
  public final LoadConfig config;
  
  public ConfigurableNativeLoader(LoadConfig config) {
    super(config);
    this.config = config;
  }
  
  @Override
  public boolean loadLibraries(List<String> names) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{names}, this, changeQuickRedirect, false, 62792);
    // When the patch proxy reports isSupported, its result replaces the whole method body.
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    System.currentTimeMillis();
    // Starts true, so a null or empty list reports success.
    boolean allLoadSuccess = true;
    
    if (names != null) {
      for (String name : names) {
        System.currentTimeMillis();
        // A failure only clears the flag and the loop keeps going, so later libraries are still
        // attempted.
        if (!tryLoadLibrary(name)) {
          allLoadSuccess = false;
        }
      }
    }
    return allLoadSuccess;
  }
}
