package com.ss.android.ugc.aweme.im.saas.compile.only;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ss.android.ugc.aweme.im.saas.compile.only";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
