/*
 * Bundles the inputs for initIm: an application context, the user session and an optional
 * ImConfig.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 使用getApplicationContext
 */
public class InitParams {
  public Context context;
  public UserSession userSession;
  public ImConfig imConfig;

  /**
   * With this constructor, imConfig stays null.
   */
  public InitParams(Context context, UserSession userSession) {
    // Storing the application context, not the passed one, avoids holding an Activity; a null
    // context throws here.
    this.context = context.getApplicationContext();
    this.userSession = userSession;
  }

  public InitParams(@NonNull Context context, @NonNull UserSession userSession, ImConfig imConfig) {
    this.context = context.getApplicationContext();
    this.userSession = userSession;
    this.imConfig = imConfig;
  }
}
