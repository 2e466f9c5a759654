/*
 * Reads WebView cookies through the platform CookieManager and pulls the session id out of the
 * share host's cookie string. getSessionId calls getShareCookie, which passes the host from
 * NetworkUtils to getCookie, which gets the manager from getCookieManager. Each method first calls
 * PatchProxy.proxy, and when the returned result reports isSupported, it returns that result
 * instead of running its own body.
 */
package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.NetworkUtils;

public class CookieUtils {
    /**
     * Every method in this class passes this field to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static String getShareCookie() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 40214);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getCookie(NetworkUtils.getShareCookieHost());
    }

    public static CookieManager getCookieManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 40219);
        if (result.isSupported) {
            return (CookieManager) result.result;
        }
        // Any exception from getInstance is printed and turned into null, which getCookie then
        // maps to an empty string.
        try {
            return CookieManager.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSessionId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 40215);
        if (result.isSupported) {
            return (String) result.result;
        }
        String shareCookie = getShareCookie();
        if (TextUtils.isEmpty(shareCookie)) {
            return null;
        }
        if (!TextUtils.isEmpty(shareCookie)) {
            // The cookie string is split on ';' and each part on '='. For "a=1; sessionid=abc",
            // the part " sessionid=abc" gives the trimmed key "sessionid", and "abc" is returned
            // without trimming.
            for (String part : shareCookie.split(";")) {
                if (!TextUtils.isEmpty(part)) {
                    String[] split = part.split("=");
                    if (split.length >= 2 && split[0].trim().equals("sessionid")) {
                        return split[1];
                    }
                }
            }
        }
        // Null means there was no cookie at all, while an empty string means cookies exist but
        // none is named sessionid.
        return "";
    }

    public static String getCookie(String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, quickRedirect, true, 40218);
        if (result.isSupported) {
            return (String) result.result;
        }
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            return cookieManager.getCookie(host);
        }
        return "";
    }
}
