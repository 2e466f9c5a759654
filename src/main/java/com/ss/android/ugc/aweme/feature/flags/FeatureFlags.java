/*
 * Four static feature switches, all fixed to off: each query returns false with no lookup, so
 * callers that branch on them always take the disabled path.
 */
package com.ss.android.ugc.aweme.feature.flags;

import kotlin.Metadata;

@Metadata
public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public static final boolean isFeatureOne() {
        return false;
    }

    public static final boolean isFeatureTwo() {
        return false;
    }

    public static final boolean isFeatureThree() {
        return false;
    }

    public static final boolean isFeatureFour() {
        return false;
    }
}
