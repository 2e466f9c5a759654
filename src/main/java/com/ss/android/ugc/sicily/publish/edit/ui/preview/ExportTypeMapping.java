package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.ss.android.ugc.aweme.image.ExportType;

import kotlin.Metadata;

/**
 * Export types not listed keep the array's default of 0, so a switch sends them to its default
 * branch.
 */
@Metadata
public final class ExportTypeMapping {
  // Maps each export type's ordinal to its case index in switch statements.
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$image$ExportType = new int[ExportType.values().length];

  static {
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ExportType.TEMP_BITMAP_TO_FILE.ordinal()] = 1;
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ExportType.PREVIEW_TO_BITMAP.ordinal()] = 2;
    $SwitchMap$com$ss$android$ugc$aweme$image$ExportType[ExportType.PREVIEW_TO_FILE.ordinal()] = 3;
  }
}
