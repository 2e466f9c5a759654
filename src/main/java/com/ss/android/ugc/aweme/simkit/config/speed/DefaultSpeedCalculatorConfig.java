/*
 * Supplies fixed settings for speed estimation: the default strategy, a median calculator over a
 * window of 10 samples needing at least 1 sample, no predictor or model config, and a threshold of
 * -1 that also serves as the default speed.
 */
package com.ss.android.ugc.aweme.simkit.config.speed;

import com.ss.android.ugc.aweme.speedpredictor.api.CalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.PredictorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.PredictorModelConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictor;

public class DefaultSpeedCalculatorConfig implements ISpeedCalculatorConfig {
    public DefaultSpeedCalculatorConfig() {
    }

    @Override
    public SpeedPredictor.Strategy getStrategy() {
        return SpeedPredictor.Strategy.DEFAULT;
    }

    @Override
    public PredictorConfig getPredictorConfig() {
        return null;
    }

    @Override
    public double getSpeedThreshold() {
        return -1d;
    }

    @Override
    public int getWindowSize() {
        return 10;
    }

    @Override
    public int getMinSamples() {
        return 1;
    }

    @Override
    public double getDefaultSpeed() {
        // Delegates to getSpeedThreshold, so the default speed stays equal to the threshold (-1),
        // and changing the threshold changes both.
        return getSpeedThreshold();
    }

    @Override
    public int getSampleCount() {
        // Mirrors getWindowSize, so the sample count is 10 for as long as the window is.
        return getWindowSize();
    }

    @Override
    public CalculatorConfig.CalculatorType getCalculatorType() {
        return CalculatorConfig.CalculatorType.MEDIAN;
    }

    @Override
    public PredictorModelConfig getModelConfig() {
        // The median estimator needs no model.
        return null;
    }
}
