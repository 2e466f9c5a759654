/*
 * Callback that asks the receiver to hide the soft keyboard.
 */
package com.ss.android.ugc.sicily.publish.poi;

import kotlin.Metadata;

@Metadata
public interface HideImmCallback {
  void onHideImm();
}
