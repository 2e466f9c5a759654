/*
 * Holds a mutable static flag that starts true; isEnabled reads it through the singleton instance.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

public final class FeatureSwitch2 {
    public static final FeatureSwitch2 INSTANCE;
    public static boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    static {
        INSTANCE = new FeatureSwitch2();
        enabled = true;
    }
}
