package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Where the speed prediction model comes from and the network context it is fed.
 */
public interface PredictorModelConfig {
    String getModelUrl();

    String getModelDirName();

    boolean isEnabled();

    String getModelType();

    String getCountry();

    String getAccess();

    String getSignal();
}
