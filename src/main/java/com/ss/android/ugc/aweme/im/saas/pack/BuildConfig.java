package com.ss.android.ugc.aweme.im.saas.pack;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ss.android.ugc.aweme.im.saas.pack";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
