/*
 * Provides one shared Object to use as a marker, compared by reference identity.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import kotlin.Metadata;

@Metadata
public final class Placeholder {
  /**
   * Always returns the same instance, so the marker can be checked with ==.
   */
  public static final Object getSentinel() {
    return SENTINEL;
  }

  // shared marker object
  public static final Object SENTINEL = new Object();
}
