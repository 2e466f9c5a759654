// Stands for the bitrate selector SDK's gear config, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The params a selection runs with. One shared instance: getGear writes the speed into its params
 * map, which callers then extend and hand to the selector.
 */
public class BitrateGearConfig {
    public static final String KEY_SPEED = "speed";
    public static final String KEY_QPRF = "qprf";
    public static final String KEY_SR_SCORE = "sr_score";

    private static final BitrateGearConfig INSTANCE = new BitrateGearConfig();

    public final Map<String, Object> params = new HashMap<>();

    public static BitrateGearConfig getInstance() {
        return INSTANCE;
    }

    public BitrateGearConfig getGear(int speed) {
        params.put(KEY_SPEED, speed);
        return this;
    }

    public BitrateGearConfig setQprf(float qprf) {
        params.put(KEY_QPRF, qprf);
        return this;
    }

    public BitrateGearConfig setSrScore(float srScore) {
        params.put(KEY_SR_SCORE, srScore);
        return this;
    }
}
