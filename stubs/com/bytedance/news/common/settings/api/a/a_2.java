// Stand-in for the maker's settings SDK (news common settings), which is absent: the check on
// settings reads. With the check switched on (a(true), debug builds), a read on the main thread
// is reported; b() is the time since the SDK loaded, for those reports.
package com.bytedance.news.common.settings.api.a;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

public final class a_2 {
    private static final long START = SystemClock.elapsedRealtime();
    private static volatile boolean checkReads;
    public final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public static void a(boolean enabled) {
        checkReads = enabled;
    }

    public static boolean a(String key) {
        return checkReads && Looper.myLooper() == Looper.getMainLooper();
    }

    public static long b() {
        return SystemClock.elapsedRealtime() - START;
    }

    /** Whether the settings of all names share one store; this stand-in keeps them in one. */
    public static boolean a() {
        return true;
    }
}
