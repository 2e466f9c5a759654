package com.ss.android.ugc.aweme.simkit.impl.superresolution;

import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionStrategy;

/**
 * Decides super resolution from the network config: a forced config always turns it on; otherwise
 * the aspect ratio must lie in the config's band and the measured speed within the limits set for
 * the gear's quality type. 100 turns super resolution on, 1 leaves it off.
 */
public final class NetworkStrategy implements IPlayerEventCallback {

    private ResolutionStrategy getStrategy() {
        return ISimKitService.getInstance().getConfig().getCommonConfig().getNetworkConfig();
    }

    @Override
    public int getRetryMode() {
        ResolutionStrategy strategy = getStrategy();
        return strategy != null && strategy.enabled ? 100 : 1;
    }

    @Override
    public int onRetry(String vid, boolean isVideoModel, long videoSize, int qualityType, String gearName, float ratio) {
        ResolutionStrategy strategy = getStrategy();
        if (strategy == null || !strategy.enabled) {
            return 1;
        }
        if (strategy.forced) {
            return 100;
        }
        if (ratio < strategy.lowerRatio || (strategy.upperRatio > 0 && ratio > strategy.upperRatio)) {
            return 1;
        }
        double speed = ISimKitService.getInstance().getSpeedCalculator().getSpeed();
        if (speed < 0) {
            return 1;
        }
        Long lower = strategy.lowerLimits.get(qualityType);
        Long upper = strategy.upperLimits.get(qualityType);
        if ((lower != null && speed < lower) || (upper != null && speed > upper)) {
            return 1;
        }
        return 100;
    }
}
