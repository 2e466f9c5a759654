package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the MIUI permission editor of the app in the security center.
 */
public class XiaomiSettings extends DefaultSettings {
  @Override
  public Intent getSettingsIntent(Context context) {
    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
    intent.setClassName("com.miui.securitycenter",
        "com.miui.permcenter.permissions.PermissionsEditorActivity");
    intent.putExtra("extra_pkgname", context.getPackageName());
    return intent;
  }
}
