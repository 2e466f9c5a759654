/*
 * Thin static wrappers over the utility NetworkUtils. One answers whether a network is up, and the
 * other puts that answer and the network type together in an immutable entry.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

public final class NetworkUtils2 {
    /** The network state read at one moment: whether a network is up, and its type. */
    public static final class NetworkSettingsEntry {
        public final boolean available;
        public final NetworkUtils.NetworkType networkType;

        public NetworkSettingsEntry(boolean available, NetworkUtils.NetworkType networkType) {
            this.available = available;
            this.networkType = networkType;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static NetworkSettingsEntry getSettings(Context context) {
        // The two values come from separate calls, so they describe nearly the same moment but are
        // not read at once.
        return new NetworkSettingsEntry(NetworkUtils.isNetworkAvailable(context), NetworkUtils.getNetworkType(context));
    }
}
