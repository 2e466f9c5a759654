/*
 * Reports whether network capture is enabled, read from the settings store with false as the
 * default when unset.
 */
package com.ss.android.ugc.sicily.network.impl.cert;

import com.bytedance.ies.abmock.SettingsManager;

public final class CaptureSettings {

  public static final CaptureSettings instance = new CaptureSettings();

  public final boolean isCaptureEnabled() {
    boolean enabled = SettingsManager.getInstance().getBoolean("sicily_enable_capture_network", false);
    return enabled;
  }
}
