/*
 * Computes an age in whole years from a birthday string. The string is parsed with one shared
 * yyyy-MM-dd formatter that is built with the default locale when the class loads.
 */
package com.ss.android.ugc.aweme.profile.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created once at class initialization, so later changes to the default locale do not affect
     * parsing.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", getLocale());

    /**
     * Default locale unless the patch redirect supplies one; the formatter above is built with it.
     */
    public static Locale getLocale() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 36574);
        if (proxy.isSupported) {
            return (Locale) proxy.result;
        }
        return Locale.getDefault();
    }

    // Age in full years for a "yyyy-MM-dd" birthday; 0 on parse failure or future dates.
    public static int getAge(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 36573);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // Today's year, month and day are read before this same Calendar is moved to the
            // birthday.
            Calendar instance = Calendar.getInstance();
            int i = instance.get(1);
            int i2 = instance.get(2);
            int i3 = instance.get(5);
            instance.setTime(dateFormat.parse(str));
            int i4 = instance.get(1);
            int i5 = instance.get(2);
            int i6 = instance.get(5);
            int i7 = i - i4;
            // The year difference drops by one while this year's birthday is still ahead. For
            // example, a difference of 24 years with today one day before the birth day in the
            // same month gives 23.
            if (i2 < i5 || (i2 == i5 && i3 < i6)) {
                i7--;
            }
            return i7 >= 0 ? i7 : 0;
        } catch (ParseException e2) {
            e2.printStackTrace();
            return 0;
        }
    }
}
