/*
 * Holds a public static switch that isEnabled returns directly. The static initializer sets the
 * switch to true, and because the field is non-final, other code can overwrite it at runtime.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.DefaultGroup;

import kotlin.Metadata;

@Metadata
public final class ImSafetyAbSwitch extends Object {
    public static final ImSafetyAbSwitch instance;
    @DefaultGroup(isDefault = true)
    public static final int abTestValue = 1;
    public static boolean enabled = true;

    public static final boolean isEnabled() {
        return enabled;
    }

    static {
        ImSafetyAbSwitch switchInstance = new ImSafetyAbSwitch();
        instance = switchInstance;
        enabled = true;
    }

}
