/*
 * Builds a string from the current time in the GMT+8 zone, formatted as yyyy-MM-dd-HHmmss,
 * followed by the given suffix.
 */
package com.ss.android.ugc.aweme.im.sdk.db;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DbFileNames {
    public static ChangeQuickRedirect patchRedirect;

    public static String withTimestamp(String str) {
        // If a patch redirect handles this call, its result is returned and the formatting below
        // is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 28626);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US);
        // The formatter and the calendar both use GMT+8, so the prefix does not depend on the
        // device's own time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return simpleDateFormat.format(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTime()) + str;
    }
}
