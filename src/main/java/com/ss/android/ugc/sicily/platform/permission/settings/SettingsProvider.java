/*
 * Supplies a settings-screen Intent, whether to show a guide, and whether the provider is usable.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.Context;
import android.content.Intent;

public interface SettingsProvider {
  Intent getSettingsIntent(Context context);

  boolean shouldShowGuide();

  boolean isAvailable();
}
