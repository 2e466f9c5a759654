// Stand-in for the engine SDK's network speed predictor: hands the predictor and the data loader's
// listener to the data loader, which feeds the predictor with its downloads.
package com.ss.engine;

import com.ss.engine.strategy.SpeedPredictorManager;

public class SpeedPredictorAdapter {
    public final SpeedPredictorManager.Predictor predictor;
    public final DataLoaderListener listener;

    public SpeedPredictorAdapter(SpeedPredictorManager.Predictor predictor, DataLoaderListener listener) {
        this.predictor = predictor;
        this.listener = listener;
    }
}
