/*
 * Names two location source ids as string constants and exposes the primary one through a
 * companion accessor.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 定位来源
 */
public final class LocationSource {

  /**
   * LocationRequester puts this id in the error it reports when location is not ready.
   */
  public static final String primarySourceId = "101";
  public static final String secondarySourceId = "102";

  public static final LocationSourceCompanion sourceHelper = new LocationSourceCompanion();

  public static final class LocationSourceCompanion {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns "101" unless the hotfix redirect supplies a value.
     */
    public final String getPrimarySourceId() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32229);
      if (result.isSupported) {
        return (String) result.result;
      }
      return LocationSource.primarySourceId;
    }
  }
}
