// Stands for the on-device ML SDK's speed model config, of which the app has no source.
package com.ss.android.ml;

/**
 * Where the speed model is downloaded from and kept.
 */
public interface SpeedModelConfig {
    String modelUrl();

    String getModelDirName();

    boolean enable();

    String getModelType();
}
