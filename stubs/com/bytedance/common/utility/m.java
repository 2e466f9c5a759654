// Stand-in for the maker's common utility SDK: the short-named network state helper (a_2 is the
// network type, b_2 a source of it).
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class m {
    private m() {
    }

    public enum a_2 {
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G, MOBILE_5G;

        public boolean isWifi() {
            return this == WIFI;
        }

        public boolean is4GOrHigher() {
            return this == MOBILE_4G || this == MOBILE_5G;
        }
    }

    public interface b_2 {
        a_2 a();
    }

    /** True when the active network is a mobile (not Wi-Fi) one. */
    public static boolean a(Context context) {
        NetworkInfo info = NetworkUtils.activeNetworkInfo(context);
        return info != null && info.isAvailable() && info.getType() != ConnectivityManager.TYPE_WIFI;
    }

    /** Whether any network is available. */
    public static boolean b(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static a_2 c(Context context) {
        return a_2.valueOf(NetworkUtils.getNetworkType(context).name());
    }

    public static a_2 e(Context context) {
        return c(context);
    }
}
