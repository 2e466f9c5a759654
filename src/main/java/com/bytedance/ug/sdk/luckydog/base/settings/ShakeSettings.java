/*
 * Gson model of shake-detection settings: global switches and detector interval, path filters, and
 * per-shake-type Android tuning values under android_config.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShakeSettings {

    /**
     * shakeEnable and disableGlobalShake are ints rather than booleans, so both read 0 when their
     * key is absent.
     */
    @SerializedName("shake_enable")
    public int shakeEnable;

    @SerializedName("global_detector_interval_ms")
    public long globalDetectorIntervalMs;

    @SerializedName("global_shake_filter_path")
    public List<String> globalShakeFilterPaths;

    @SerializedName("android_config")
    public AndroidConfig androidConfig;

    @SerializedName("disable_global_shake")
    public int disableGlobalShake;

    public static class AndroidConfig {

        @SerializedName("shake_config")
        public List<ShakeConfig> shakeConfigs;

        /**
         * One tuning entry per shakeType. Its sampling interval and window sizes are raw ints,
         * with no check that the minimum is below the maximum.
         */
        public static class ShakeConfig {

            @SerializedName("shake_type")
            public int shakeType;

            @SerializedName("sensor_sample_interval_ms")
            public int sensorSampleIntervalMs;

            @SerializedName("min_window_size_ms")
            public int minWindowSizeMs;


            @SerializedName("max_window_size_ms")
            public int maxWindowSizeMs;

            @SerializedName("acc_threshold")
            public int accThreshold;

        }

    }

}
