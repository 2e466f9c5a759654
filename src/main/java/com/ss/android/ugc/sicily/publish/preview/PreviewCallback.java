/*
 * A single-method listener that receives the InteractItem whose preview state changed.
 */
package com.ss.android.ugc.sicily.publish.preview;

import kotlin.Metadata;

@Metadata
public interface PreviewCallback {
  void onPreviewChanged(InteractItem paramInteractItem);
}
