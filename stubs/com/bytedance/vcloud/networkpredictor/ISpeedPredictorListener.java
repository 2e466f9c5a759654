// Stand-in for the engine SDK's network speed predictor (com.bytedance.vcloud.networkpredictor):
// listens to its predictions.
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedPredictorListener {
}
