/*
 * Builds a table from each ImageSaveMode ordinal to a case number, so a switch can branch on three
 * of the modes. Any mode not listed keeps the array's default entry of 0.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.ss.android.ugc.aweme.image.ImageSaveMode;

import kotlin.Metadata;

@Metadata
public final class ExportTypeMapping {
  // Maps each export type's ordinal to its case index in switch statements.
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$image$ExportType = new int[ImageSaveMode.values().length];

  static {
    // The array has one slot for every mode, so any ordinal is a valid index; these three modes
    // get 1, 2 and 3 in this order.
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ImageSaveMode.TEMP_BITMAP_TO_FILE.ordinal()] = 1;
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ImageSaveMode.PREVIEW_TO_BITMAP.ordinal()] = 2;
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ImageSaveMode.PREVIEW_TO_FILE.ordinal()] = 3;
  }
}
