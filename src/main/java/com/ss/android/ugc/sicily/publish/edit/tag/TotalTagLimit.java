/*
 * Reads the total tag cap from runtime settings, with a fixed fallback.
 */
package com.ss.android.ugc.sicily.publish.edit.tag;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.SettingsValue;

import kotlin.Metadata;

/**
 * 总标签数上限
 */
@Metadata
public final class TotalTagLimit {
  public static final TotalTagLimit INSTANCE = new TotalTagLimit();

  @SettingsValue(isDefault = true)
  public static final int MAX_COUNT_TOTAL = 10;

  public static final int getMaxCountTotal() {
    // Queried on every call, not cached; with no configured value the result is MAX_COUNT_TOTAL,
    // 10.
    return SettingsManager.getInstance().getInt("editor_tags_max_count_total",
        MAX_COUNT_TOTAL);
  }
}
