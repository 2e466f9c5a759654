package com.bytedance.helios.sdk.a;

/**
 * Helios hooks woven in before WindowManager.addView (a) and removeView (b); each gets the call's
 * arguments. Helios acts on a hooked call only under a rule configured for it, and the app
 * configures none for the window calls, so both let the call go on unchanged.
 */
public final class g {
    private g() {
    }

    public static void a(Object[] args) {
    }

    public static void b(Object[] args) {
    }
}
