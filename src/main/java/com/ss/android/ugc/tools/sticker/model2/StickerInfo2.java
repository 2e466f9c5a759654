/*
 * Describes a sticker's index, count and refresh and dismiss listeners. Its static helpers return
 * fixed defaults: false and null.
 */
package com.ss.android.ugc.tools.sticker.model2;

import kotlin.Metadata;

@Metadata
public interface StickerInfo2 {
  int getIndex();
  int getCount();
  Refreshable getRefreshListener();
  Dismissible getDismissListener();
  boolean isDismissible();

  @Metadata
  public static final class DefaultImpls {
    public static boolean isSelectable(StickerInfo2 it) {
      return false;
    }
    public static Dismissible getDefaultDismissListener(StickerInfo2 it) {
      return null;
    }
  }
}
