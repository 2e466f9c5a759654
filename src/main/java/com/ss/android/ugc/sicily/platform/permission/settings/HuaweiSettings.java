/*
 * Manufacturer-specific provider that aims the settings Intent at the Android package installer's
 * permission-management activity by explicit component, passing the app's package under the
 * packageName extra. Guide display and availability fall through to the default, so it shows no
 * guide and stays available unless the patch hook supplies another answer.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HuaweiSettings extends DefaultSettings {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean shouldShowGuide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54529);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The default returns false, so without a patch result no guide is shown.
    return super.shouldShowGuide();
  }

  @Override
  public Intent getSettingsIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54530);
    if (result.isSupported) {
      return (Intent) result.result;
    }
    Intent intent = new Intent();
    intent.putExtra("packageName", context.getPackageName());
    intent.setComponent(new ComponentName("com.android.packageinstaller",
        "com.android.packageinstaller.permission.ui.ManagePermissionsActivity"));

    return intent;
  }
}
