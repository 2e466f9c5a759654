/*
 * Single callback that asks its target to refresh, returning nothing.
 */
package com.ss.android.ugc.tools.sticker.model2;

import kotlin.Metadata;

@Metadata
public interface Refreshable {
  void refresh();
}
