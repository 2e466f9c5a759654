/*
 * Abstracts loading a native library by name; SystemLibraryLoader delegates to System.loadLibrary
 * unless the patch proxy handles the call, in which case nothing is loaded here.
 */
package com.ss.android.ugc.effectmanager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 按名称加载 so 库的加载器
 */
public interface NativeLibraryLoader {

  void loadLibrary(String libraryName);

  class SystemLibraryLoader implements NativeLibraryLoader {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
    public void loadLibrary(String libraryName) {
        boolean isVoid = PatchProxy.proxy(new Object[]{libraryName}, this, changeQuickRedirect, false, 43547).isSupported;
        if (!isVoid) {
            System.loadLibrary(libraryName);
        }
    }
}

}
