/*
 * String helpers: a trim that also strips two extra space characters, and a join that places a
 * separator between list items.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class StringUtils {
    public static ChangeQuickRedirect redirect;

    // Also strips no-break spaces (U+00A0) and ideographic spaces (U+3000)
    public static String trim(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, redirect, true, 29789);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int length = str.length();
        char[] charArray = str.toCharArray();
        int i = 0;
        while (i < length && (charArray[i] <= ' ' || charArray[i] == 160 || charArray[i] == 12288)) {
            i++;
        }
        while (i < length && (charArray[length - 1] <= ' ' || charArray[length - 1] == 160 || charArray[length - 1] == 12288)) {
            length--;
        }
        return (i > 0 || length < str.length()) ? str.substring(i, length) : str;
    }

    public static String join(List<String> list, String separator) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, separator}, null, redirect, true, 29790);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // No separator follows the last item. An empty list gives "", and null items are appended
        // as "null".
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
