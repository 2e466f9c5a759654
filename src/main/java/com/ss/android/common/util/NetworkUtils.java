package com.ss.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;

/**
 * Network helpers of the app: connectivity, the host whose cookies the web pages share, URL
 * checks before sending, and the time sent with requests.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The API domain whose cookies (the session among them) the app and its web pages share: the
     * first dispatch domain suffix, without its leading dot.
     */
    public static String getShareCookieHost() {
        String suffix = NetDispatchConfig.domainSuffixes[0];
        return suffix.startsWith(".") ? suffix.substring(1) : suffix;
    }

    /**
     * The URL trimmed, or null when it is empty or not an http(s) URL, so nothing is sent.
     */
    public static String filterUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.startsWith("http://") || trimmed.startsWith("https://") ? trimmed : null;
    }

    /**
     * The request time in seconds. No server offset is learnt here, so it is the device clock.
     */
    public static long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }
}
