/*
 * A speed source that also accepts transfer records and lets callers tune capacity, estimator and
 * a fixed fallback speed.
 */
package com.ss.android.ugc.speed;

public interface SpeedController extends SpeedProvider {
  void reset();

  void setFixedSpeed(double speed);

  void addRecord(double speed, double weight, long timeSpent);

  void setCapacity(int retain);

  void setEstimator(SpeedMonitor.Estimator estimator);
}
