/*
 * Manufacturer-specific provider whose availability follows CameraChecker.hasCameraPermission
 * instead of always being true. It shows a guide on every model except those listed in
 * unsupportedModels. The settings Intent is inherited, so it still opens the default app-details
 * screen.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.permission.checker.CameraChecker;

import java.util.Arrays;
import java.util.List;

public class VivoSettings extends DefaultSettings {
  public static ChangeQuickRedirect changeQuickRedirect;
  // Models for which no guide is shown
  public static final List<String> unsupportedModels = Arrays.asList("NEX", "V1829A", "V1829T",
      "V1836T", "V1838A", "V1838T", "V1836A", "V1831A", "V1831T");

  @Override
  public boolean isAvailable() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54541);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return CameraChecker.hasCameraPermission();
  }

  @Override
  public boolean shouldShowGuide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54540);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // MODEL is upper-cased and trimmed before an exact list match, so " v1829a " matches "V1829A"
    // while a partial name does not.
    return !unsupportedModels.contains(Build.MODEL.toUpperCase().trim());
  }
}
