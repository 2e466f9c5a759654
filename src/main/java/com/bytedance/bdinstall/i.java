package com.bytedance.bdinstall;

/**
 * Holds the app-info provider device registration reads.
 */
public final class i {
    private static volatile g_2 provider;

    private i() {
    }

    public static g_2 g() {
        return provider;
    }

    public static void a(g_2 appInfoProvider) {
        provider = appInfoProvider;
    }
}
