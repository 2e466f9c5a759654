/*
 * Declares a single release() operation; VHManager calls it on its presenter when its lifecycle is
 * destroyed.
 */
package com.ss.android.ugc.sicily.vhcompose;

import kotlin.Metadata;

@Metadata
public interface Releasable {
  void release();
}
