package com.ss.android.ugc.speed;

import java.util.Map;
import java.util.Queue;

/**
 * 固定网速设置
 */
public class FixedSpeedEstimator implements SpeedMonitor.Estimator {

  public interface Callback2 {
    /** The parameters of the model that gives the speed. */
    Map build();
  }

  /**
   * volatile so a value set on one thread is seen by estimating threads. The -1 default makes
   * SpeedSampler fall back to its median estimator.
   */
  public volatile double speed = -1;

  public Callback2 callback;

  public FixedSpeedEstimator(Callback2 callback) {
    this.callback = callback;
  }

  @Override
  public double estimate(Queue<SpeedRecord> records, SpeedRecord[] buffer) {
    return speed;
  }
}
