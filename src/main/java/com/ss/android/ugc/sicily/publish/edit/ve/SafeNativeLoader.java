/*
 * Loads each named library through Librarian in order and stops at the first failure. What happens
 * on failure depends on throwOnError: the Throwable is rethrown, or the method returns false.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.Librarian;
import com.ss.android.ttve.nativePort.NativeLibsLoader;

import java.util.List;

import kotlin.Metadata;

/**
 * load native lib in a safe way
 */
@Metadata
public final class SafeNativeLoader implements NativeLibsLoader.LibraryLoader {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When true, load failures propagate to the caller instead of being reported as false.
   */
  public final boolean throwOnError;
  
  public SafeNativeLoader(boolean throwOnError) {
    this.throwOnError = throwOnError;
  }

  @Override
  public boolean loadLibraries(List<String> names) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{names}, this, changeQuickRedirect, false, 62791);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    System.currentTimeMillis();
    try {
      // A null list throws inside the try block, so it is handled like any failed load.
      for (String name : names) {
        System.currentTimeMillis();
        // A failure skips every remaining name in the list, unlike the loop in
        // ConfigurableNativeLoader.
        Librarian.loadLibrary(name);
      }
    } catch (Throwable exception) {
      if (this.throwOnError) {
        // Rethrowing a caught Throwable compiles here because the try block can only throw
        // unchecked exceptions.
        throw exception;
      }
      return false;
    }
    
    System.currentTimeMillis();
    
    // Reached only when every load succeeded, so the result is true.
    return true;
  }
}
