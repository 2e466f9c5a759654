package com.ss.android.ugc.aweme.simkit.model.resolution;

import java.util.HashMap;
import java.util.Map;

/**
 * How the player picks a resolution: the ratio band and, per resolution, the bitrate limits.
 */
public class ResolutionStrategy {
    public float lowerRatio;
    public float upperRatio;
    public Map<Integer, Long> upperLimits = new HashMap<>();
    public Map<Integer, Long> lowerLimits = new HashMap<>();
    public boolean enabled;
    public boolean forced;
    public boolean adaptive;
    public int mode;
}
