package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Config of the speed calculator.
 */
public interface ISpeedCalculatorConfig {
    SpeedPredictor.Strategy getStrategy();

    PredictorConfig getPredictorConfig();

    double getSpeedThreshold();

    int getWindowSize();

    int getMinSamples();
}
