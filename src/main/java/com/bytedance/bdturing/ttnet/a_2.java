// The captcha SDK: its TTNet transport setup.
package com.bytedance.bdturing.ttnet;

public final class a_2 {
    private static volatile boolean installed;

    private a_2() {
    }

    public static void b() {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }
}
