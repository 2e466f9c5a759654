package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Config of a speed prediction model.
 */
public class PredictorConfig {
}
