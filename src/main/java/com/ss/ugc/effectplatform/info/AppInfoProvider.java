package com.ss.ugc.effectplatform.info;

/**
 * What the platform tells the server about the app it runs in.
 */
public final class AppInfoProvider {
    public static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }
}
