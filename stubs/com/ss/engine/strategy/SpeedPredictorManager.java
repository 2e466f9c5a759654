// Stand-in for the engine SDK's network speed predictor (a native learned model): keeps the
// predictors SdkPlayer sets up. A predictor estimates the speed from the downloads it is told of
// (bits per second); it has no estimate (-1) until it is told of one.
package com.ss.engine.strategy;

import com.bytedance.vcloud.networkpredictor.ISpeedPredictorListener;
import com.bytedance.vcloud.networkpredictor.ISpeedPredictorMLConfig;

public class SpeedPredictorManager {
    public static volatile Predictor predictor;
    public static volatile Predictor abrPredictor;
    public static volatile ISpeedPredictorMLConfig mlConfig;
    public static volatile ISpeedPredictorListener listener;
    public static volatile int predictType;

    public static class Predictor {
        public final int type;
        public final int updateIntervalMs;
        private volatile float speed = -1.0f;

        public Predictor(int type, int updateIntervalMs) {
            this.type = type;
            this.updateIntervalMs = updateIntervalMs;
        }

        /**
         * Told that bytes took millis to download.
         */
        public void update(long bytes, long millis) {
            if (bytes > 0 && millis > 0) {
                speed = bytes * 8 * 1000.0f / millis;
            }
        }

        public float getPredictSpeed() {
            return speed;
        }
    }

    public static void setMLConfig(ISpeedPredictorMLConfig config) {
        mlConfig = config;
    }

    public static void setListener(ISpeedPredictorListener speedPredictorListener) {
        listener = speedPredictorListener;
    }

    public static void setPredictType(int type) {
        predictType = type;
    }

    public static synchronized void init(int type) {
        if (predictor == null) {
            predictor = new Predictor(type, 0);
        }
    }

    public static synchronized void initAbrPredictor(int type, int updateIntervalMs) {
        if (abrPredictor == null) {
            abrPredictor = new Predictor(type, updateIntervalMs);
        }
    }
}
