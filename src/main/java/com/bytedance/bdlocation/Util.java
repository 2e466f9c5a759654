package com.bytedance.bdlocation;

import android.os.Looper;

public final class Util {
    private Util() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
