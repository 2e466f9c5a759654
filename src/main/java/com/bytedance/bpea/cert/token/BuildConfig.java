package com.bytedance.bpea.cert.token;

/**
 * 类的介绍: 自动生成的 BuildConfig
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.bytedance.bpea.cert.token";
    public static final String VERSION_NAME = "0.3.0-rc.20";
    public static final int VERSION_CODE = 30070;
}
