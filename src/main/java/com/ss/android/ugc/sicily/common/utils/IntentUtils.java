/*
 * Reads a boolean extra from an Intent and accepts a value that was stored as text or as some
 * other type.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IntentUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, key, Byte.valueOf(defaultValue ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 49619);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Without an extras bundle, or with no value under the key, the default is returned.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return defaultValue;
        }
        Object obj = extras.get(key);
        if (obj == null) {
            return defaultValue;
        }
        if (obj instanceof String) {
            try {
                // Text is parsed with parseBoolean, which gives true only for "true" in any letter
                // case. So "yes" or "1" become false rather than the default.
                return Boolean.parseBoolean((String) obj);
            } catch (NumberFormatException unused) {
                return defaultValue;
            }
        }
        try {
            // Any stored type other than String and Boolean fails the cast and yields the default.
            return ((Boolean) obj).booleanValue();
        } catch (ClassCastException unused2) {
            return defaultValue;
        }
    }
}
