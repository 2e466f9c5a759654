/*
 * Holds the shared BlankChecker instance and declares a callback interface for reporting per-view
 * metrics.
 */
package com.bytedance.android.monitorV2.lynx.blank;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class BlankCheckerHolder {

    public static final BlankCheckerHolder INSTANCE;
    public static final BlankChecker blankChecker;

    static {
        BlankCheckerHolder originInstance = new BlankCheckerHolder();
        INSTANCE = originInstance;
        blankChecker = BlankChecker.INSTANCE;
    }

    @Metadata
    public interface ViewMetricListener {

        void onFloatMetric(View view, String key, float value);

        /**
         * Receives a metric given as a lower and upper bound under the given key.
         */
        void onRangeMetric(View view, String key, long lower, long upper);
    }
}
