package com.ss.android.ugc.aweme.im.saas.host_interface;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ss.android.ugc.aweme.im.saas.host_interface";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
