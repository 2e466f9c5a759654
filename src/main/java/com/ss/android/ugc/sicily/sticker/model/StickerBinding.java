/*
 * Immutable record tying a sticker struct to the InteractionStickerView for it, an anchor View and
 * an int position. All four fields are set once in the constructor and never changed here.
 */
package com.ss.android.ugc.sicily.sticker.model;

import android.view.View;

import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.sticker.api.InteractionStickerView;

import kotlin.Metadata;

@Metadata
public final class StickerBinding {
  public final int position;
  public final View anchorView;
  public final InteractionStickerStruct sticker;
  public final InteractionStickerView stickerView;

  public StickerBinding(int position, View anchorView,
      InteractionStickerStruct sticker,
      InteractionStickerView stickerView) {
    this.position = position;
    this.anchorView = anchorView;
    this.sticker = sticker;
    this.stickerView = stickerView;
  }
}
