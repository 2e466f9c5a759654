/*
 * Provides the experiment value 1920 as a maximum width, returned directly without any settings
 * lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Metadata;

@Metadata
public final class MaxWidthConfig {
    public static final MaxWidthConfig INSTANCE = new MaxWidthConfig();

    @ExperimentValue
    public static final int maxWidth = 1920;

    public final int getMaxWidth() {
        return maxWidth;
    }
}
