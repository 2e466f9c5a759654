/*
 * Edit action listener that also receives a notifyChanged signal for stickers.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import kotlin.Metadata;

@Metadata
public interface StickerEditCallback extends EditActionListener {
  void notifyChanged();
}
