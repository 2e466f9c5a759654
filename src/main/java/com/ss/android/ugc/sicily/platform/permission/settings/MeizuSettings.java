package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's page of the Meizu security center, where its permissions are granted.
 */
public class MeizuSettings extends DefaultSettings {
  @Override
  public Intent getSettingsIntent(Context context) {
    Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.putExtra("packageName", context.getPackageName());
    return intent;
  }
}
