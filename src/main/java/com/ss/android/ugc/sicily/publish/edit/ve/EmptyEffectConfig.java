/*
 * Gives a LoadConfig that loads nothing: an empty library list, an empty library directory, and
 * effects reported as disabled.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

public class EmptyEffectConfig implements LoadConfig {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public ArrayList<String> getLibraryNames() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62640);
    if (proxyResult.isSupported) {
      return (ArrayList<String>) proxyResult.result;
    }
    // A new list on each call, so a caller that adds to it does not change what later calls
    // return.
    return new ArrayList<String>();
  }

  @Override
  public String getLibraryDir() {
    return "";
  }

  /**
   * Not marked as an override, unlike isEffectEnabled; it also always reports false.
   */
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isEffectEnabled() {
    return false;
  }
}
