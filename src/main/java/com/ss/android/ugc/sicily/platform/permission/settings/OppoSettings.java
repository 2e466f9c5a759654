/*
 * Manufacturer-specific provider that shows a guide only on API 23 and opens a security-center
 * permission screen by explicit component. The Intent carries the package name, a readable app
 * label from getAppLabel, and this class's simple name as extras. Availability is inherited, so it
 * stays true.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class OppoSettings extends DefaultSettings {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean shouldShowGuide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54537);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Exact match on Android M (API 23); any other level, such as 24, falls to the default and
    // shows no guide.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
      return true;
    } else {
      return super.shouldShowGuide();
    }
  }

  private String getAppLabel(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54539);
    if (result.isSupported) {
      return (String) result.result;
    }
    String label;
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    int stringId = applicationInfo.labelRes;

    // A labelRes of 0 means there is no label resource, so the non-localized label is tried next,
    // and an empty string is the last resort rather than null.
    if (stringId != 0) {
      label = context.getString(stringId);
    } else if (applicationInfo.nonLocalizedLabel != null) {
      label = applicationInfo.nonLocalizedLabel.toString();
    } else {
      label = "";
    }
    return label;
  }

  @Override
  public Intent getSettingsIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54538);
    if (result.isSupported) {
      return (Intent) result.result;
    }
    Intent intent = new Intent();
    intent.setComponent(
        new ComponentName("com.coloros.safecenter",
            "com.coloros.safecenter.permission.PermissionManagerActivity"));
    intent.putExtra("pkg_name", context.getPackageName());
    intent.putExtra("app_name", getAppLabel(context));
    // Evaluates to this class's simple name, so renaming the class changes the extra's value.
    intent.putExtra("class_name", OppoSettings.class.getSimpleName());
    return intent;
  }
}
