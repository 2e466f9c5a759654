// Stand-in for the maker's upload SDK (bduploader): its global settings.
package com.ss.bduploader;

public final class BDUploadUtil {
    private static volatile String sdkConfigDir;

    private BDUploadUtil() {
    }

    public static void setSDKConfigDir(String dir) {
        sdkConfigDir = dir;
    }

    public static String getSDKConfigDir() {
        return sdkConfigDir;
    }
}
