/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties.get(String)
 * through reflection, with an int variant built on top of it.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Method;

public class SystemPropertyUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static int getSystemPropertyInt(String str, int defaultInt) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(defaultInt)}, null, patchRedirect, true, 49625);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            String systemProperty = getSystemProperty(str);
            // Surrounding whitespace is trimmed first, so " 42 " gives 42. Text that is not a
            // base-10 int, including "", returns defaultInt.
            int parseInt = Integer.parseInt(systemProperty.trim());
            return parseInt;
        } catch (NumberFormatException unused) {
            return defaultInt;
        }
    }

    public static String getSystemProperty(String key) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 49626);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // The class and its get method are looked up by name on each call, with no caching.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class);
            // get is static, so the target argument passed to invoke is ignored.
            Object invoke = method.invoke(cls, key);
            if (invoke != null) {
                return (String) invoke;
            }
            return null;
        } catch (Exception e) {
            return "";
        }
    }
}
