// Stands for the on-device ML SDK's speed model, of which the app has no source. The model
// runtime is native and not in the build, so starting it loads nothing.
package com.ss.android.ml;

/**
 * A speed prediction model built from its config.
 */
public class SpeedModel {
    public final SpeedModelConfig config;
    public boolean started;

    public SpeedModel(SpeedModelConfig config) {
        this.config = config;
    }

    public void start() {
        started = config != null && config.enable();
    }
}
