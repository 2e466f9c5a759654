/*
 * Callbacks that a delay helper calls when its timed step fires (show or hide) and when cancel
 * follows a step that already fired.
 */
package com.ss.android.ugc.sicily.common.ui.delay;

import kotlin.Metadata;

@Metadata
public interface DelayCallback {
  void onShow();

  void onHide();

  void onCancel();
}
