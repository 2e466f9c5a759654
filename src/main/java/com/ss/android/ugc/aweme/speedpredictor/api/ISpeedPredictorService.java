package com.ss.android.ugc.aweme.speedpredictor.api;

import com.ss.android.ugc.aweme.speedpredictor.impl.DTSpeedPredictorServiceImpl;

/**
 * Builds speed calculators.
 */
public interface ISpeedPredictorService {
    ISpeedCalculator build();

    /**
     * The service that builds calculators for the strategy; every strategy is served by the
     * sampling calculator, which the config given to it then tunes.
     */
    static ISpeedPredictorService newBuilder(SpeedPredictor.Strategy strategy) {
        return new DTSpeedPredictorServiceImpl();
    }
}
