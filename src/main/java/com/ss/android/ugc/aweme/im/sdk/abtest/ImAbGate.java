/*
 * A plain mutable static switch that starts as true; isEnabled reads it on every call, with no
 * proxy or caching.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

public final class ImAbGate {

    public static boolean enabled = true;

    public static final ImAbGate instance = new ImAbGate();

    public static final boolean isEnabled() {
        return enabled;
    }

}
