/*
 * Builds a ShakeDetector for a business name and shake type, tuned by the first server config
 * whose shakeType matches. A positive type with no match gets a built-in config; type 0 or below
 * keeps the detector's own defaults.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.ShakeSettings;

import kotlin.Metadata;

@Metadata
public final class ShakeDetectorFactory {
    public static final ShakeDetectorFactory INSTANCE = new ShakeDetectorFactory();

    public final ShakeDetector create(String businessName, int shakeType, Refresher listener) {
        ShakeDetector shakeDetector;

        ShakeSettings.AndroidConfig.ShakeConfig config = findConfig(shakeType);
        if (config != null) {
            shakeDetector = new ShakeDetector(listener);
            shakeDetector.setThreshold(config.accThreshold);
            shakeDetector.setWindowSize(config.minWindowSizeMs, config.maxWindowSizeMs);
            shakeDetector.setSampleIntervalMs((long) config.sensorSampleIntervalMs);
            shakeDetector.businessName = businessName;
        } else {
            // With no config, threshold 13 and 10 ms sampling stay, and businessName is left
            // unset, so reports from this detector carry none.
            shakeDetector = new ShakeDetector(listener);
        }

        return shakeDetector;
    }

    private ShakeSettings.AndroidConfig.ShakeConfig findConfig(final int shakeType) {
        ShakeSettings shakeSettings = ServerSettingsHelper.getShakeModelOrDefault();
        if (shakeSettings.androidConfig != null && shakeSettings.androidConfig.shakeConfigs != null) {
            for (ShakeSettings.AndroidConfig.ShakeConfig config : shakeSettings.androidConfig.shakeConfigs) {
                if (shakeType == config.shakeType) {
                    return config;
                }
            }
        }
        // Example: type 2 with no matching entry gets threshold 11, a 250–500 ms window and 1 ms
        // sampling; type 0, used by the global listener, gets null.
        return shakeType <= 0 ? null : createDefaultConfig();
    }

    private ShakeSettings.AndroidConfig.ShakeConfig createDefaultConfig() {
        ShakeSettings.AndroidConfig.ShakeConfig default1 = new ShakeSettings.AndroidConfig.ShakeConfig();
        default1.shakeType = 1;
        default1.accThreshold = 11;
        default1.minWindowSizeMs = 250;
        default1.maxWindowSizeMs = 500;
        default1.sensorSampleIntervalMs = 1;
        return default1;
    }
}
