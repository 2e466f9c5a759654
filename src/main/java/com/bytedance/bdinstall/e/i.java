package com.bytedance.bdinstall.e;

import android.content.Context;

/**
 * Holds the device's OAID, the advertising identifier that a vendor identifier service hands out.
 */
public final class i {
    private static volatile i instance;
    private volatile String oaid;

    private i() {
    }

    public static i a(Context context) {
        if (instance == null) {
            synchronized (i.class) {
                if (instance == null) {
                    instance = new i();
                }
            }
        }
        return instance;
    }

    /**
     * The OAID, or null while no vendor identifier service has delivered one; no such service is
     * bound in this build.
     */
    public String d() {
        return oaid;
    }
}
