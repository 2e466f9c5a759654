/*
 * Prefixes a string with "END_", so "scan" becomes "END_scan".
 */
package com.bytedance.bpea.core.json;

import kotlin.Metadata;

@Metadata
public final class EndMarkerKt {
  public static final String wrapEndMarker(String $this$wrapEndMarker) {
    return "END_" + $this$wrapEndMarker;
  }
}
