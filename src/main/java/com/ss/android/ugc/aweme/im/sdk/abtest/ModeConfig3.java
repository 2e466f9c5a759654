/*
 * Sorts one integer setting, read from AbSettingsManager when the class initializes, into three
 * fixed answers: default (0), mode one and mode two.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

@kotlin.Metadata
public final class ModeConfig3 {
    public static final ModeConfig3 instance = new ModeConfig3();
    @ExperimentGroup(isDefault = true)
    public static final int defaultMode = 0;
    public static final boolean defaultMatch;
    public static final boolean modeOneMatch;
    public static final boolean modeTwoMatch;
    /**
     * Static initializers run in textual order, so mode is read before the static block below
     * compares it.
     */
    public static final int mode = AbSettingsManager.getInstance().getIntValue(ModeConfig3.class);

    static {
        // For example, a value of 2 sets only modeTwoMatch, while a value such as 5 leaves all
        // three false.
        defaultMatch = mode == defaultMode;
        modeOneMatch = mode == 1;
        modeTwoMatch = mode == 2;
    }

    public final boolean isDefault() {
        return defaultMatch;
    }

    public final boolean isModeOne() {
        return modeOneMatch;
    }

    public final boolean isModeTwo() {
        return modeTwoMatch;
    }
}
