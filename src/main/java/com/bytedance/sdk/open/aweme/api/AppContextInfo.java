/*
 * Holds a client key together with the application context obtained from whatever context is
 * passed in.
 */
package com.bytedance.sdk.open.aweme.api;

import android.content.Context;

public class AppContextInfo {
  public final Context appContext;
  public final String clientKey;

  public AppContextInfo(Context context, String clientKey) {
    appContext = context.getApplicationContext();
    this.clientKey = clientKey;
  }
}
