/*
 * Holds an immutable pair of integers, enable and style, that Gson can fill from the JSON keys
 * "enable" and "style" and that ConfigHolder returns as its config. Equality and hashing both use
 * the two fields, so instances with the same numbers are interchangeable in sets and as map keys.
 * Arguments that are left out default to 0 through the masked constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MissCallPushConfig {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @SerializedName("enable")
  public final int enable;
  
  @SerializedName("style")
  public final int style;
  
  public MissCallPushConfig(int enable, int style) {
    this.enable = enable;
    this.style = style;
  }
  
  // Default-argument constructor: each set bit of mask replaces the matching argument with 0
  public MissCallPushConfig(int enable, int style, int mask, DefaultConstructorMarker marker) {
    // For example, (5, 7, 1, null) gives enable 0 and style 7, and mask 3 gives (0, 0).
    this(((mask & 1) != 0) ? 0 : enable, ((mask & 2) != 0) ? 0 : style);
  }
  
  /**
   * Yields enable 0 and style 0; Gson uses a no-argument constructor when one exists and then
   * writes the JSON fields.
   */
  public MissCallPushConfig() {
    this(0, 0, 3, null);
  }
  
  @Override
  public boolean equals(Object other) {
    // The same reference returns true at once; an object of another type, including null, returns
    // false.
    if (this != other) {
      if (other instanceof MissCallPushConfig) {
        if (this.enable != ((MissCallPushConfig)other).enable || this.style != ((MissCallPushConfig)other).style)
          return false; 
      } else {
        return false;
      } 
    } else {
      return true;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10497);
    // Integer.hashCode returns the value itself, so enable 1 and style 2 give 1 * 31 + 2 = 33.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : (Integer.hashCode(this.enable) * 31 + Integer.hashCode(this.style));
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10500);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    StringBuilder stringBuilder = new StringBuilder();
    // For example, enable 1 and style 0 print as ImMissCallPushExperimentData(enable=1, style=0).
    stringBuilder.append("ImMissCallPushExperimentData(enable=");
    stringBuilder.append(this.enable);
    stringBuilder.append(", style=");
    stringBuilder.append(this.style);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
