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

    /** The speed used until samples give an estimate. */
    double getDefaultSpeed();

    /** How many samples are kept. */
    int getSampleCount();

    /** How the speed is estimated; null means the median estimator. */
    CalculatorConfig.CalculatorType getCalculatorType();

    /** The model of the intelligent estimator, or null. */
    PredictorModelConfig getModelConfig();
}
