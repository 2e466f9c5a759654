/*
 * Keeps a public, mutable static threshold that starts at 2; getThreshold returns whatever value
 * it holds at the time.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

@kotlin.Metadata
public final class ThresholdHolder {
    public static final ThresholdHolder instance = new ThresholdHolder();
    public static int threshold = 2;

    public static final int getThreshold() {
        return threshold;
    }
}
