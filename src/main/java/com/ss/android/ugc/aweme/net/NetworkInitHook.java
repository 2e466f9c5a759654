package com.ss.android.ugc.aweme.net;

/**
 * Called by NetworkInitializer when NetworkManager takes the net config, before the security SDK
 * is set up. Nothing in this app hooks in at that point.
 */
public final class NetworkInitHook {
    public static void onInit() {
    }
}
