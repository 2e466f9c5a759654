/*
 * Singleton, created lazily through the holder class, that builds a SpeedModel from a config and
 * keeps the latest one in model.
 */
package com.ss.android.ugc.speed;

import com.ss.android.ml.SpeedModel;
import com.ss.android.ml.SpeedModelConfig;

public class SpeedModelFactory {
  public SpeedModel model;

  public static SpeedModelFactory getInstance() {
    return Holder.instance;
  }

  public static class Holder {
    public static final SpeedModelFactory instance = new SpeedModelFactory();
  }

  public SpeedModel createModel(SpeedModelConfig config) {
    model = new SpeedModel(config);
    return model;
  }
}
