// Stand-in for the engine SDK's network speed predictor (com.bytedance.vcloud.networkpredictor):
// the configuration of its learned model.
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedPredictorMLConfig {
}
