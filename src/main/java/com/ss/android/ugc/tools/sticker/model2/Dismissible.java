/*
 * Single callback that dismisses its target, returning nothing.
 */
package com.ss.android.ugc.tools.sticker.model2;

import kotlin.Metadata;

@Metadata
public interface Dismissible {
  void dismiss();
}
