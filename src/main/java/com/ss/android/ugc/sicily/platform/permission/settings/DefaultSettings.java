/*
 * Fallback settings provider that opens the system app-details screen for the current package,
 * never asks for a guide, and always reports itself available. The device-specific providers shown
 * here extend it and override only parts of this behavior.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DefaultSettings implements SettingsProvider {
  // Hook used by the hotfix framework to redirect method calls
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public Intent getSettingsIntent(Context context) {
    // When the patch hook returns a supported result, that value is returned instead of running
    // the body below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54528);
    if (result.isSupported) {
      return (Intent) result.result;
    }
    // The details action needs a package: URI; for example, package name com.example.app gives
    // package:com.example.app.
    Uri uri = Uri.parse("package:" + context.getPackageName());
    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
  }

  @Override
  public boolean shouldShowGuide() {
    return false;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
