/*
 * Wraps a single volume float with value equality. equals and hashCode both follow the float's bit
 * pattern, so they agree with each other in hash-based collections.
 */
package com.ss.android.ugc.asve.editor.core.model.audio;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class VolumeParams {
  public static ChangeQuickRedirect quickRedirect;
  public float volume;

  public VolumeParams(float volume) {
    this.volume = volume;
  }

  public boolean equals(Object obj) {
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
    // floatToIntBits in hashCode. A plain == on floats would disagree with hashCode in both cases.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 1195);
    return proxy.isSupported ? ((Boolean) proxy.result).booleanValue()
        : this == obj || ((obj instanceof VolumeParams) && Float.compare(this.volume,
            ((VolumeParams) obj).volume) == 0);
  }

  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1194);
    return proxy.isSupported ? ((Integer) proxy.result).intValue()
        : Float.floatToIntBits(this.volume);
  }

  /**
   * Uses the prefix Params; for example, volume 0.5 gives Params(volume=0.5).
   */
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1197);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "Params(volume=" + this.volume + ")";
  }
}
