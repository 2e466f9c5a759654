/*
 * Reads the per-image tag cap from runtime settings, with a fixed fallback.
 */
package com.ss.android.ugc.sicily.publish.edit.tag;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.SettingsValue;

import kotlin.Metadata;

/**
 * 每张图标签数上限
 */
@Metadata
public final class PerImageTagLimit {
  public static final PerImageTagLimit INSTANCE = new PerImageTagLimit();

  @SettingsValue(isDefault = true)
  public static final int MAX_COUNT_PER_IMAGE = 3;

  public static final int getMaxCountPerImage() {
    // Queried on every call, not cached; with no configured value the result is
    // MAX_COUNT_PER_IMAGE, 3.
    return SettingsManager.getInstance().getInt("editor_tags_max_count_per_image",
        MAX_COUNT_PER_IMAGE);
  }
}
