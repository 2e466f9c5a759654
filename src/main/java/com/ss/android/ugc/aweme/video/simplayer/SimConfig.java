/*
 * Holds a single enabled flag, true by default, which the nested Builder changes in place.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SimConfig {
  public boolean enabled = true;

  public static final class Builder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * setEnabled writes straight into this instance and returns the builder so calls can be
     * chained.
     */
    public final SimConfig config = new SimConfig();

    public final Builder setEnabled(boolean enabled) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 41495);
      if (result.isSupported) {
        return (Builder) result.result;
      }

      config.enabled = enabled;
      return this;
    }

  }

  public static final class SharedHolder {
  }

  /**
   * The single shared instance of the empty holder class, created when SimConfig is loaded.
   */
  public static final SharedHolder sharedHolder = new SharedHolder();
}
